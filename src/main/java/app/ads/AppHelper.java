/*
 * Keeps process-wide ad state in static fields and gates every ad call on the shared AdsResponse
 * from getAdsResponse, its getAdsStatus flag and isNetworkAvailable. showInterstitial works with
 * AdManager's cached interstitial and listener and counts calls down in interstitialCount. Banners
 * and native ads hide their container whenever ads are off, the device is offline or the load
 * fails. The remaining methods are thin ContextCompat wrappers, the locale's 12-hour pattern, the
 * vibration pattern map and the stopwatch time formatter.
 */
package app.ads;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.callanix.alarm.timer.R;
import com.callanix.alarm.timer.activity.MyApp;
import com.callanix.alarm.timer.ads.AdsResponse;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * App-wide helpers: ad state and ad calls (interstitial, app-open, banner, native), permission,
 * receiver and foreground-service compat calls, and a few formatters.
 */
public final class AppHelper {
    /** Set after an ad click or an external screen, so the next app-open ad is skipped once. */
    public static boolean skipNextAppOpenAd;
    /** True while a full-screen (interstitial) ad is on screen; app-open ads wait for it. */
    public static boolean fullScreenAdShowing;
    /** Interstitial loads requested this session (capped by AdsResponse.interPrSession). */
    public static int interstitialLoadCount;
    /** Interstitial show chances left before the next one is shown (starts at adsClick). */
    public static int interstitialCount;
    public static SharedPreferences sharedPreferences;

    /**
     * Created on first use by getAdsResponse and then reused, so every caller sees one object.
     */
    private static AdsResponse adsResponse;

    /** Vibration patterns (ms: wait, vibrate, wait, ...), in the order of R.array.vibration_values. */
    private static final long[][] VIBRATION_PATTERNS = {
            {0, 500, 500},                      // Default
            {0, 250, 250},                      // Fast
            {0, 1000, 1000},                    // Slow
            {0, 100, 100, 100, 700},            // Heartbeat
            {0, 200, 100, 200, 100, 200, 600},  // Triple
            {0, 800, 200, 200, 600},            // Long short
            {0, 50, 50, 50, 50, 50, 500},       // Rapid
            {0, 500, 200, 150, 200, 150, 600},  // Waltz
            {0, 100, 400, 100, 400},            // Tick tock
            {0, 1500, 500},                     // Long
    };

    private AppHelper() {
    }

    /** The ad settings; the app's defaults (no remote settings are fetched here). */
    public static AdsResponse getAdsResponse() {
        if (adsResponse == null) {
            adsResponse = new AdsResponse();
        }
        return adsResponse;
    }

    /**
     * Returns the same object as getAdsResponse.
     */
    public static AdsResponse getRemoteConfig() {
        return getAdsResponse();
    }

    /**
     * True only when there is an active network that reports the INTERNET capability; a missing
     * ConnectivityManager, network or capabilities each give false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Loads (and caches) the app-open ad of adUnitId through the application's GAppOpen. */
    public static void showAppOpenAd(Activity activity, String adUnitId) {
        if (!getAdsResponse().getAdsStatus() || !isNetworkAvailable(activity)) {
            return;
        }
        // The cast throws if the application is not MyApp, and a null appOpenAd means nothing is
        // loaded.
        MyApp app = (MyApp) activity.getApplication();
        if (app.appOpenAd != null) {
            app.appOpenAd.loadAd(activity, adUnitId);
        }
    }

    /**
     * Shows the cached interstitial every interInterval-th call; otherwise, or when none is cached,
     * the listener is told at once, so the caller's flow goes on.
     */
    public static void showInterstitial(Activity activity, AdCloseListener listener) {
        AdsResponse response = getAdsResponse();
        // Replaced on every call, even on the paths below that call listener at once.
        AdManager.listener = listener;
        // The countdown only moves when ads are on, an interstitial is cached and none is showing,
        // because && stops at the first false. With interInterval 3, the call that shows resets
        // the count to 3. The next two calls bring it to 2 and then 1 and skip, and the third
        // brings it to 0 and shows again. Math.max keeps an interval of 0 or less at 1, which
        // shows on every qualifying call.
        if (response.getAdsStatus() && AdManager.interstitialAd != null && !fullScreenAdShowing && --interstitialCount <= 0) {
            interstitialCount = Math.max(1, response.getInterInterval());
            AdManager.interstitialAd.show(activity);
            // The listener is not called on this path; it is only left in AdManager.listener.
            return;
        }
        // A load starts only when nothing is cached, so a skipped turn with a cached ad loads
        // nothing.
        if (response.getAdsStatus() && AdManager.interstitialAd == null && isNetworkAvailable(activity)) {
            AdManager.loadInterstitial(activity, response);
        }
        // Reached on every path except a shown ad; a null listener is skipped.
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    /** Puts a banner into container; its AdView is kept under screenTag for pause/resume. */
    public static void loadBanner(Activity activity, String screenTag, final ViewGroup container) {
        AdsResponse response = getAdsResponse();
        // An empty banner id, ads being off or no network hide the container and create no AdView.
        if (!response.getAdsStatus() || response.getGoogleBanner().length() == 0 || !isNetworkAvailable(activity)) {
            container.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(response.getGoogleBanner());
        // Only a failure changes visibility, so a container hidden by an earlier call is never
        // made visible again here.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                container.setVisibility(View.GONE);
            }
        });
        // Clears earlier children, so the container ends up holding only this banner.
        container.removeAllViews();
        container.addView(adView);
        // Registered before loadAd, so the tag maps to this AdView even when its load later fails.
        AdManager.bannerViews.put(screenTag, adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Loads a native ad of adUnitId and shows it in container (hidden when none loads). */
    public static void loadNativeAd(final Activity activity, final FrameLayout container, String adUnitId, NativeAdStyle style) {
        // Same gate as loadBanner, with the given adUnitId in place of the banner id.
        if (!getAdsResponse().getAdsStatus() || adUnitId.length() == 0 || !isNetworkAvailable(activity)) {
            container.setVisibility(View.GONE);
            return;
        }
        AdLoader loader = new AdLoader.Builder(activity, adUnitId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Called back on success; putting the ad into container is left to
                // AdManager.inflateNativeAd.
                AdManager.inflateNativeAd(activity, container, nativeAd);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                container.setVisibility(View.GONE);
            }
        }).build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        ContextCompat.registerReceiver(context, receiver, filter, flags);
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int getPermissionStatus(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    /** The 12-hour time pattern of the current locale (hour, minute, am/pm). */
    public static CharSequence buildAmPmLabel() {
        // getBestDateTimePattern orders and punctuates the hour, minute and am/pm fields for the
        // locale, for example "h:mm a" in US English.
        return DateFormat.getBestDateTimePattern(Locale.getDefault(), "hma");
    }

    /** Pattern name (from R.array.vibration_values in context's locale) to pattern, in order. */
    public static Map<String, long[]> buildVibrationPatterns(Context context) {
        String[] names = context.getResources().getStringArray(R.array.vibration_values);
        LinkedHashMap<String, long[]> patterns = new LinkedHashMap<>();
        // Stops at the shorter of the two arrays, so extra names or extra patterns are dropped. A
        // repeated name keeps its first position but takes the later pattern.
        for (int i = 0; i < names.length && i < VIBRATION_PATTERNS.length; i++) {
            patterns.put(names[i], VIBRATION_PATTERNS[i]);
        }
        return patterns;
    }

    /** Stopwatch lap text: "mm:ss.cc", with "h:" in front from one hour on. */
    public static String formatDuration(long millis) {
        // Fields are truncated, not rounded. For example, 3723456 ms gives 1 hour, 62 % 60 = 2
        // minutes, 3723 % 60 = 3 seconds and 372345 % 100 = 45 centiseconds, so "1:02:03.45";
        // 59999 ms gives "00:59.99".
        long hours = millis / 3600000L;
        long minutes = (millis / 60000L) % 60L;
        long seconds = (millis / 1000L) % 60L;
        long centis = (millis / 10L) % 100L;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d.%02d", hours, minutes, seconds, centis);
        }
        return String.format(Locale.getDefault(), "%02d:%02d.%02d", minutes, seconds, centis);
    }
}
