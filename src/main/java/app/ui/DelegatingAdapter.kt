package app.ui

import R.p_2
import R.w0_2
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.activity.tasks.MainResultCallback
import com.callanix.alarm.timer.R
import com.callanix.alarm.timer.activity.MainActivity
import com.callanix.alarm.timer.db.alarm.RepeatDaysTypeToken
import com.google.android.gms.internal.ads.Bw
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Type
import java.util.ArrayList
import kotlin.coroutines.coroutineContext
import n.Y_2
import v0.N_2
import v0.O_2
import v0.m0_2

/**
 * Every method casts delegate to the type it needs. Calling a method that does not match the
 * wrapped object throws ClassCastException.
 */
class DelegatingAdapter(val delegate: Any) :
    m.j_2, Y_2, m0_2, Bw, p_2, q5.d_2, u3.c_2 {

    constructor(p: d5.p_2) : this(p as X4.g_2)
    constructor() : this(C4.d_2(0))

    fun provide(): Any {
        val context: Context = ((delegate as f2.e_2).u as F1.k_2).a
        return t3.k_2(context)
    }

    override fun b(i: Int) {}
    /**
     * Maps the bottom navigation items to tab indices 0 to 3. An unknown item id returns true;
     * every other path returns false.
     */
    override fun c(menu: m.l_2, item: MenuItem): Boolean {
        val mainResultCallback = (delegate as BottomNavigationView).x
        if (mainResultCallback != null) {
            val main: MainActivity = (mainResultCallback as MainResultCallback).activity
            val currentTabPosition: Int = when (item.itemId) {
                R.id.alarm_bottom -> 0
                R.id.stopwatch_bottom -> 1
                R.id.timer_bottom -> 2
                R.id.world_clock_bottom -> 3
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
     * collector.n() is in finally, so it runs even when the block throws or is cancelled.
     */
    override suspend fun d(e: q5.e_2) {
        val c = coroutineContext
        val collector = r5.w_2(e, c)
        try {
            (delegate as suspend q5.e_2.() -> Unit).invoke(collector)
        } finally {
            collector.n()
        }
    }

    override fun e(menu: m.l_2) {

    }

    override fun j(i: Int) {}
    override fun n(i: Int, v: Float) {}
    override fun f(): Int {
        val instance = delegate as N_2
        return instance.n - instance.F()
    }

    override fun i(view: View): Int {
        val p = view.layoutParams as O_2
        val instance = (delegate as N_2)
        // Subtracts both b.left and the left margin. For example, left 100, b.left 8 and margin 4
        // give 88.
        return view.left - (view.layoutParams as O_2).b.left - p.leftMargin
    }

    override fun a(): E3.b_2 {
        val source = delegate as j_2
        val result = source.b4(source.v, null, "BANNER", null, null, 0, null, Bundle(), null)
        return result.W.f() as E3.b_2
    }

    override fun h(view: View?, insets: w0_2): w0_2 {
        val b = insets.a()
        (delegate as o3.h_2).apply {
            m = b
            n = insets.b()
            o = insets.c()
            e()
        }
        return insets
    }

    override fun m(view: View): Int {
        val p = view.layoutParams as O_2
        val instance = (delegate as N_2)
        // Adds b.right and the right margin. For example, right 200, b.right 8 and margin 4 give
        // 212.
        return view.right + (view.layoutParams as O_2).b.right + p.rightMargin
    }

    override fun k(index: Int): View? {
        return (delegate as N_2).u(index)
    }

    override fun l(): Int {
        return (delegate as N_2).E()
    }

    /**
     * Two nulls count as the same contents, while one null alone counts as different.
     */
    fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val instance = delegate as v0.c_2
        val oldItem = instance.t[oldItemPosition]
        val newItem = instance.u[newItemPosition]
        return if (oldItem != null && newItem != null) {
            val params = instance.x.b
            val helper = (params.v as v0.b_2)
            helper.b(oldItem, newItem)
        } else oldItem == null && newItem == null
    }

    /**
     * Unlike areContentsTheSame, a single null here throws AssertionError instead of returning
     * false.
     */
    fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val instance = delegate as v0.c_2
        val oldItem = instance.t[oldItemPosition]
        val newItem = instance.u[newItemPosition]
        return if (oldItem != null && newItem != null) {
            val params = instance.x.b
            val helper = (params.v as v0.b_2)
            helper.a(oldItem, newItem)
        } else if (oldItem == null && newItem == null)
            true else
            throw AssertionError()
    }

    /**
     * Both positions must hold non-null items, otherwise this throws AssertionError.
     */
    fun onItemMoved(oldPos: Int, newPos: Int) {
        val instance = delegate as v0.c_2
        val oldItem = instance.t[oldPos]
        val newItem = instance.u[newPos]

        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }

        val callback = instance.x.b.v
    }

    fun removeChildAtIndex(i: Int) {
        val rv = delegate as RecyclerView
        // If a child exists at i, it is passed to RecyclerView.I and has its animation cleared
        // before removal.
        rv.getChildAt(i)?.let { container ->
            RecyclerView.I(container)
            container.clearAnimation()
        }
        rv.removeViewAt(i)
    }

    /**
     * A null list gives null. The list is copied first, and its runtime class picks the
     * serializer. An IOException is rethrown wrapped in C4.g_2.
     */
    fun toJson(v: List<*>?): String? {
        return v?.let { t ->
            val list = t.toList()
            val instance = (delegate as C4.d_2)
            val runtimeType = list.javaClass
            val stringWriter = StringWriter()
            try {
                val jsonWriter = J4.b_2(stringWriter)
                jsonWriter.y = instance.u
                jsonWriter.x = false
                jsonWriter.A = false
                instance.e(list, runtimeType, jsonWriter)
            } catch (e: IOException) {
                throw C4.g_2(e)
            }
            stringWriter.toString()
        }
    }

    /**
     * A null string gives null. The parsed list is copied into a new mutable list before the
     * ArrayList cast.
     */
    fun parseRepeatDays(value: String?): ArrayList<*>? {
        return value?.let { v ->
            val type: Type = RepeatDaysTypeToken().type
            ((delegate as C4.d_2).c(v, TypeToken.get(type)) as List<*>?)
                ?.toList()?.toMutableList() as ArrayList<*>?
        }
    }
}
