/*
 * Wraps one untyped delegate and offers helpers that each cast it to the type they need: a
 * bottom-menu callback that switches tabs, a Flow that runs a suspend block, layout-manager edge
 * measurements, list-diff comparisons, RecyclerView child removal and Gson conversion of lists.
 * The delegate's type is not checked beforehand, so a helper whose hard cast does not match throws
 * ClassCastException. onMenuItemSelected is the exception, because it uses a safe cast. The
 * no-argument constructor supplies a default Gson, so the JSON helpers work on such an instance.
 */
package app.ui

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.activity.tasks.MainResultCallback
import com.callanix.alarm.timer.R
import com.callanix.alarm.timer.activity.MainActivity
import com.callanix.alarm.timer.db.alarm.RepeatDaysTypeToken
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.stream.JsonWriter
import androidx.recyclerview.widget.DiffUtil
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Type
import java.util.ArrayList
import kotlin.coroutines.coroutineContext
import com.google.android.material.snackbar.BaseTransientBottomBar
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DelegatingAdapter(@JvmField val delegate: Any) :
    MenuBuilder.Callback, OnApplyWindowInsetsListener, Flow<Any?> {

    /**
     * A suspend lambda with a receiver is a Function2 at runtime, so this constructor accepts the
     * block that collect later invokes.
     */
    constructor(p: kotlin.jvm.functions.Function2<*, *, *>) : this(p as Any)
    constructor() : this(com.google.gson.Gson())

    fun provide(): Any {
        // Unwraps one level of ContextWrapper and wraps its base context in a fresh
        // ContextWrapper, so the result does not carry the delegate's own overrides.
        val context: Context = (delegate as android.content.ContextWrapper).baseContext
        return android.content.ContextWrapper(context)
    }

    fun b(i: Int) {}
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // With any delegate other than MainResultCallback the item is left unhandled and false is
        // returned.
        val mainResultCallback = delegate as? MainResultCallback
        if (mainResultCallback != null) {
            val main: MainActivity = (mainResultCallback as MainResultCallback).activity
            // Maps the menu id to a tab index from 0 to 3; an unknown id returns true at once
            // without touching the activity.
            val currentTabPosition: Int = when (item.itemId) {
                R.id.alarm_bottom -> 0
                R.id.world_clock_bottom -> 1
                R.id.timer_bottom -> 2
                R.id.stopwatch_bottom -> 3
                else -> return true
            }

            // switch only when the selected tab actually changed
            if (main.selectedTabPosition != currentTabPosition) {
                main.selectedTabPosition = currentTabPosition
                main.selectTab(currentTabPosition)
            }
        }
        return false
    }

    /**
     * The delegate block runs on the collector; the finally block only reads the context's hash code.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val context = coroutineContext
        try {
            (delegate as suspend FlowCollector<Any?>.() -> Unit).invoke(collector)
        } finally {
            context.hashCode()
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {

    }

    fun j(i: Int) {}
    fun n(i: Int, v: Float) {}
    fun getParentEnd(): Int {
        // Right padding is subtracted from the width: width 1080 with padding 16 gives 1064.
        val instance = delegate as LayoutManager
        return instance.width - instance.paddingRight
    }

    fun getChildStart(view: View): Int {
        val p = view.layoutParams as LayoutParams
        val instance = (delegate as LayoutManager)
        // Subtracts both getLeftDecorationWidth and the left margin. For example, left 100, decoration 8 and margin 4
        // give 88.
        return view.left - instance.getLeftDecorationWidth(view) - p.leftMargin
    }

    fun saveState(): Any? {
        val source = delegate
        val result = Bundle()
        return result
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomInset = insets.systemWindowInsetBottom
        (delegate as BaseTransientBottomBar<*>).apply {
            // Only requests a new layout of the view; the insets are returned exactly as received,
            // so they stay available to other listeners.
            view.requestLayout()
        }
        return insets
    }

    fun getChildEnd(view: View): Int {
        val p = view.layoutParams as LayoutParams
        val instance = (delegate as LayoutManager)
        // Adds getRightDecorationWidth and the right margin. For example, right 200, decoration 8 and margin 4 give
        // 212.
        return view.right + instance.getRightDecorationWidth(view) + p.rightMargin
    }

    fun getChildAt(index: Int): View? {
        // Indexes the layout manager's currently attached children, not adapter positions.
        return (delegate as LayoutManager).getChildAt(index)
    }

    fun getParentStart(): Int {
        // Uses the left padding only; layout direction is not taken into account.
        return (delegate as LayoutManager).paddingLeft
    }

    /**
     * A non-null pair is compared by the configured ItemCallback. Two nulls count as equal and a
     * single null as different, so an old null against a new "A" gives false.
     */
    fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val instance = delegate as DiffLists
        val oldItem = instance.oldList[oldItemPosition]
        val newItem = instance.newList[newItemPosition]
        return if (oldItem != null && newItem != null) {
            val params = instance.config.params
            val helper = (params.itemCallback as ItemCallbackAny)
            helper.areContentsTheSame(oldItem, newItem)
        } else oldItem == null && newItem == null
    }

    /**
     * Like areContentsTheSame, two nulls are the same item and a single null is a different one.
     */
    fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val instance = delegate as DiffLists
        val oldItem = instance.oldList[oldItemPosition]
        val newItem = instance.newList[newItemPosition]
        return if (oldItem != null && newItem != null) {
            val params = instance.config.params
            val helper = (params.itemCallback as ItemCallbackAny)
            helper.areItemsTheSame(oldItem, newItem)
        } else oldItem == null && newItem == null
    }

    fun onItemMoved(oldPos: Int, newPos: Int) {
        val instance = delegate as DiffLists
        val oldItem = instance.oldList[oldPos]
        val newItem = instance.newList[newPos]

        // A null at either position throws AssertionError, so a move is only accepted between two
        // non-null items.
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }

        val callback = instance.config.params.itemCallback
    }

    fun removeChildAtIndex(i: Int) {
        val rv = delegate as RecyclerView
        // If a child exists at i, it is passed to getChildViewHolder and has its animation cleared
        // before removal.
        rv.getChildAt(i)?.let { container ->
            rv.getChildViewHolder(container)
            container.clearAnimation()
        }
        rv.removeViewAt(i)
    }

    /**
     * A null list gives null. The list is copied first, and its runtime class picks the
     * serializer. An IOException is rethrown wrapped in JsonIOException.
     */
    fun toJson(v: List<*>?): String? {
        return v?.let { t ->
            val list = t.toList()
            val instance = (delegate as Gson)
            val runtimeType = list.javaClass
            val stringWriter = StringWriter()
            try {
                val jsonWriter = JsonWriter(stringWriter)
                // The writer copies the Gson instance's null handling but is always strict and
                // never HTML-escapes, whatever else that instance is configured for.
                jsonWriter.serializeNulls = instance.serializeNulls()
                jsonWriter.isLenient = false
                jsonWriter.isHtmlSafe = false
                instance.toJson(list, runtimeType, jsonWriter)
            } catch (e: IOException) {
                throw JsonIOException(e)
            }
            stringWriter.toString()
        }
    }

    /**
     * A null string gives null, and so does a JSON null, through the safe calls. Otherwise the
     * text is parsed with the list type from RepeatDaysTypeToken and copied with toMutableList,
     * which produces the ArrayList the cast relies on.
     */
    fun parseRepeatDays(value: String?): ArrayList<*>? {
        return value?.let { v ->
            val type: Type = RepeatDaysTypeToken().type
            ((delegate as Gson).fromJson(v, TypeToken.get(type)) as List<*>?)
                ?.toList()?.toMutableList() as ArrayList<*>?
        }
    }
}

/**
 * Lets the diff classes hold an ItemCallback over nullable Any items.
 */
typealias ItemCallbackAny = DiffUtil.ItemCallback<Any?>

/** The old and new lists of a list diff and the item callback that compares them (config.params.itemCallback). */
class DiffLists(@JvmField val oldList: List<Any?>, @JvmField val newList: List<Any?>, @JvmField val config: DiffConfig)

class DiffConfig(@JvmField val params: DiffParams)

/**
 * Holds the callback that areItemsTheSame and areContentsTheSame use for non-null item pairs.
 */
class DiffParams(@JvmField val itemCallback: ItemCallbackAny)
