/*
 * Holds ad settings as one immutable value: counters, an on/off flag and one ad unit string per
 * placement. Each field has a default, so an empty or partly filled source still yields a complete
 * object.
 */
package com.callanix.alarm.timer.ads

import androidx.annotation.Keep

@Keep
data class AdsResponse(
        val adsClick: Int = 0,
        val adsStatus: Boolean = true,
        val interPrSession: Int = 20,
        val interInterval: Int = 1,
        val googleAppOpenResume: String = "ca-app-pub-0000000000000000/0000000001",
        val googleAppOpenSplash: String = "ca-app-pub-0000000000000000/0000000002",
        val googleBanner: String = "ca-app-pub-0000000000000000/0000000003",
        val googleInterstitial: String = "ca-app-pub-0000000000000000/0000000004",
        val googleInterstitialLanguage: String = "ca-app-pub-0000000000000000/0000000005",
        val googleNative: String = "ca-app-pub-0000000000000000/0000000006",
        val googleNativeExit: String = "ca-app-pub-0000000000000000/0000000007",
        val googleNativeLanguage: String = "ca-app-pub-0000000000000000/0000000008"
) {
    /**
     * The empty companion lets extension members be declared as AdsResponse.name.
     */
    companion object
}
