/*
 * Runs for as long as its coroutine scope. It loads the list once, then registers a Room
 * InvalidationTracker observer on the ringtones table and suspends. Each change starts a reload in
 * a child coroutine of the same scope. load builds every row in the caller's dispatcher and
 * switches to Main only to call onLoaded. Cancelling the scope ends awaitCancellation, and the
 * finally removes the observer, so no new reload starts after that.
 */
package viewmodel

import android.content.Context
import android.media.RingtoneManager
import androidx.room.InvalidationTracker
import app.alarm.RingtoneViewModel
import com.callanix.alarm.timer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.StatusModel

/**
 * Loads the ringtone picker's rows and hands them to [onLoaded] on the main thread:
 * "Default" and "Silent", the user's own ringtones (deletable, mode 1), the "add ringtone" row
 * (view type 2) and the system alarm ringtones, titled in [context]'s language.
 * Row view types: 1 a sound, 2 the add row, 3 a custom sound. The list follows the ringtones
 * table: each insert or delete of a custom ringtone loads it again, until the scope ends.
 */
class RingtoneLoadJob(
    private val viewModel: RingtoneViewModel,
    private val context: Context,
    private val onLoaded: Function1<Any?, Any?>,
) : suspend (CoroutineScope) -> Unit {
    // Java callers pass a trailing null continuation
    constructor(viewModel: RingtoneViewModel, context: Context, onLoaded: Function1<Any?, Any?>, completion: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, context, onLoaded)

    override suspend fun invoke(scope: CoroutineScope) {
        load()
        val tracker = viewModel.ringtoneRepository.ringtoneDao.database.invalidationTracker
        val observer = object : InvalidationTracker.Observer(arrayOf("ringtones")) {
            override fun onInvalidated(tables: Set<String>) {
                // Room calls this on its own thread; launching into scope ties each reload to the
                // job's lifetime, and quick successive changes can run several loads, each
                // delivering a full list.
                scope.launch { load() }
            }
        }
        tracker.addObserver(observer)
        try {
            // Suspends until the scope is cancelled and never returns normally, so the finally is
            // the only way out.
            awaitCancellation()
        } finally {
            tracker.removeObserver(observer)
        }
    }

    private suspend fun load() {
        val rows = ArrayList<StatusModel>()
        // Fixed rows use id 0 and view type 1 with the last argument 0; custom rows below are the
        // only ones with 1 there.
        rows.add(StatusModel(0, "Default", "Default", "Default", "Default", 1, 0))
        rows.add(StatusModel(0, "Silent", "Silent", "Silent", "Silent", 1, 0))
        for (custom in viewModel.ringtoneRepository.getAll()) {
            rows.add(StatusModel(custom.id, custom.title, custom.title, custom.uri, custom.uri, 3, 1))
        }
        // The add row has empty titles and no uri; its label comes from resources, so it follows
        // context's language.
        rows.add(StatusModel(0, "", "", context.getString(R.string.add_ringtone), null, 2, 0))
        val manager = RingtoneManager(context)
        manager.setType(RingtoneManager.TYPE_ALARM)
        // The manager owns its cursor (it reads it again for each uri); it may be null when no
        // media provider answers.
        val cursor = manager.cursor
        while (cursor != null && cursor.moveToNext()) {
            val title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)
            val uri = manager.getRingtoneUri(cursor.position).toString()
            // System rows use the cursor position as their id.
            rows.add(StatusModel(cursor.position, title, title, uri, uri, 1, 0))
        }
        cursor?.close()
        withContext(Dispatchers.Main) {
            onLoaded.invoke(rows)
        }
    }
}
