/*
 * Pairs a caller-given key with a native ad load flag, false unless set.
 */
package com.callanix.alarm.timer.ads

import androidx.annotation.Keep

@Keep
data class NativeAdEvent(val isLoaded: Boolean=false, val uniqueKey:String)
