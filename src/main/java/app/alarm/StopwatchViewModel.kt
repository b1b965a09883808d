package app.alarm

import android.content.Context
import androidx.lifecycle.ViewModel
import app.stopwatch.work.StopwatchRepository

/**
 * The stopwatch screen's view model: holds the laps repository.
 */
class StopwatchViewModel(@JvmField val context: Context, @JvmField val repository: StopwatchRepository) : ViewModel()
