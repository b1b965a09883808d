/*
 * Immutable event carrying only whether a data fetch succeeded.
 */
package com.callanix.alarm.timer.ads

import androidx.annotation.Keep

@Keep
data class DataFetchEvent(val success: Boolean)
