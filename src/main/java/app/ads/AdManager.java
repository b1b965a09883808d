/*
 * Holds ad state shared across the app in static fields, and offers helpers that act on it:
 * binding a loaded native ad into a layout, starting a capped interstitial load, and pausing or
 * resuming stored banners. loadInterstitial sets isLoading and hands off to
 * InterstitialLoadCallback, which caches the result in interstitialAd. InterstitialDismissCallback
 * later clears that field, records lastShownTime and calls loadInterstitial again. The banner
 * hooks find their AdView in bannerViews by key, so a banner must be stored under the same key
 * before they have any effect.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.callanix.alarm.timer.R;
import com.callanix.alarm.timer.ads.AdsResponse;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.LinkedHashMap;

public abstract class AdManager {
    /**
     * True from the moment loadInterstitial starts a request until the load callback reports
     * success or failure; while it is true, further loadInterstitial calls return at once.
     */
    public static boolean isLoading;
    /**
     * Told when an interstitial closes, fails to show or, in the show-now mode, fails to load; it
     * may be null, and callers check for that before use.
     */
    public static AdCloseListener listener;
    /**
     * Maps a screen key to its banner; values are cast to AdView on read, so storing any other
     * type makes the pause and resume hooks throw ClassCastException.
     */
    public static final LinkedHashMap bannerViews = new LinkedHashMap();
    public static final LinkedHashMap nativeCache = new LinkedHashMap();
    public static final LinkedHashMap bannerCache = new LinkedHashMap();
    public static final String LANGUAGE_NATIVE_KEY = "languageNative";
    public static final String EXIT_NATIVE_KEY = "exitNative";
    /**
     * The single cached interstitial: set when a caching load succeeds, and reset to null on
     * dismissal, failure to show or failure to load. While it is non-null, loadInterstitial starts
     * nothing.
     */
    public static InterstitialAd interstitialAd;
    /** Style of the language screen's native ad (the layout shows a media view). */
    public static final NativeAdStyle nativeAdOptions = NativeAdStyle.LARGE_NATIVE;
    /**
     * Wall-clock milliseconds of the last dismissal of a cached interstitial; zero until the first
     * one.
     */
    public static long lastShownTime;

    /**
     * Checks each required child in a fixed order and stops at the first one missing. The inflated
     * root is cast to NativeAdView, so the layout's root must be that type. On a missing child it
     * throws before frameLayout is touched, so the container keeps its old content.
     */
    public static void inflateNativeAd(Context context, FrameLayout frameLayout, NativeAd nativeAd) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.native_ad_layout, null, false);
        // missingId tracks the id being checked, so the exception names the first view that was
        // missing.
        int missingId = 2131361864;
        // This view is required by the layout but is not bound to the ad.
        if (ViewBindings.findChildViewById(inflate, 2131361864) != null) {
            missingId = R.id.native_ad_body;
            TextView bodyView = ViewBindings.findChildViewById(inflate, R.id.native_ad_body);
            if (bodyView != null) {
                missingId = R.id.native_ad_call_to_action;
                Button button = ViewBindings.findChildViewById(inflate, R.id.native_ad_call_to_action);
                if (button != null) {
                    missingId = R.id.native_ad_headline;
                    TextView headlineView = ViewBindings.findChildViewById(inflate, R.id.native_ad_headline);
                    if (headlineView != null) {
                        missingId = R.id.native_ad_icon;
                        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.native_ad_icon);
                        if (imageView != null) {
                            missingId = R.id.native_ad_media;
                            MediaView mediaView = ViewBindings.findChildViewById(inflate, R.id.native_ad_media);
                            if (mediaView != null) {
                                NativeAdView nativeAdView = (NativeAdView) inflate;
                                nativeAdView.setHeadlineView(headlineView);
                                nativeAdView.setBodyView(bodyView);
                                nativeAdView.setCallToActionView(button);
                                nativeAdView.setIconView(imageView);
                                nativeAdView.setMediaView(mediaView);
                                headlineView.setText(nativeAd.getHeadline());
                                MediaContent mediaContent = nativeAd.getMediaContent();
                                // With no media content the media view is registered but left
                                // without content.
                                if (mediaContent != null) {
                                    mediaView.setMediaContent(mediaContent);
                                }
                                // A missing icon takes its view out of the layout (GONE), while a
                                // missing body or call to action below only hides its view
                                // (INVISIBLE), so the space it uses is kept.
                                if (nativeAd.getIcon() == null) {
                                    imageView.setVisibility(View.GONE);
                                } else {
                                    NativeAd.Image icon = nativeAd.getIcon();
                                    imageView.setImageDrawable(icon != null ? icon.getDrawable() : null);
                                    imageView.setVisibility(View.VISIBLE);
                                }
                                if (nativeAd.getBody() == null) {
                                    bodyView.setVisibility(View.INVISIBLE);
                                } else {
                                    bodyView.setVisibility(View.VISIBLE);
                                    bodyView.setText(nativeAd.getBody());
                                }
                                if (nativeAd.getCallToAction() == null) {
                                    button.setVisibility(View.INVISIBLE);
                                } else {
                                    button.setVisibility(View.VISIBLE);
                                    button.setText(nativeAd.getCallToAction());
                                }
                                nativeAdView.setNativeAd(nativeAd);
                                // Earlier content is cleared first, so repeated calls on one
                                // container leave a single ad in it.
                                frameLayout.removeAllViews();
                                frameLayout.addView(nativeAdView);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId still holds the id being checked, e.g. a
        // missing button leaves it at native_ad_call_to_action.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Starts one interstitial load unless an ad is cached or a load is in flight. Each request
     * counts toward AppHelper.interstitialLoadCount, which is capped by getInterPrSession. With a limit of 3,
     * the fourth call does nothing.
     */
    public static void loadInterstitial(Activity activity, AdsResponse adsResponse) {
        // An early return here does not count against the session cap.
        if (interstitialAd != null || isLoading) {
            return;
        }
        adsResponse.getAdsClick();
        adsResponse.getInterPrSession();
        if (AppHelper.interstitialLoadCount >= adsResponse.getInterPrSession()) {
            return;
        }
        // The count and the flag are set before the asynchronous load starts, so a second call
        // made before the callback arrives returns early.
        AppHelper.interstitialLoadCount++;
        isLoading = true;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        // Kind 1 selects the caching branch, which stores the ad and attaches
        // InterstitialDismissCallback instead of showing it.
        InterstitialLoadCallback interstitialLoadCallback = new InterstitialLoadCallback(activity, adsResponse, 1);
        InterstitialAd.load(activity, adsResponse.getGoogleInterstitial(), request, interstitialLoadCallback);
    }

    /**
     * Pauses the banner kept under key; does nothing when none is.
     */
    public static void onScreenPaused(String key) {
        BaseAdView adView = (AdView) bannerViews.get(key);
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Resumes the banner kept under key; does nothing when none is.
     */
    public static void onScreenResumed(String key) {
        BaseAdView adView = (AdView) bannerViews.get(key);
        if (adView != null) {
            adView.resume();
        }
    }
}
