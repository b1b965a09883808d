/*
 * Holds at most one app-open ad and shows it when a lifecycle it observes reaches onStart.
 * Activity lifecycle callbacks track the latest started activity, which hosts the ad, and clear it
 * when that activity is destroyed. loadAd requests a new ad only when none is loading or cached,
 * and passes the result to AppOpenLoadCallback. showAdIfAvailable either shows the cached ad or
 * calls the given dismiss listener at once, so the caller's flow always moves on. The flags in
 * AppHelper let other code suppress a show.
 */
package com.callanix.alarm.timer.ads;

import app.ads.AppOpenLoadCallback;
import app.ads.NoOpDismissListener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ads.OnDismissListener;
import app.ads.AppHelper;

import com.callanix.alarm.timer.activity.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class GAppOpen implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
   /**
    * appOpenAd is the cached ad; loadTime is its load time in epoch milliseconds, which
    * isAdAvailable uses for expiry.
    */
   public AppOpenAd appOpenAd;
   /**
    * isLoading blocks a second request while one is in flight; isShowingAd blocks a second show.
    */
   public boolean isLoading;
   public boolean isShowingAd;
   public long loadTime;
   public Activity currentActivity;
   public OnDismissListener dismissListener;

   @Override
   public final void onStart(LifecycleOwner owner) {
      Activity activity = this.currentActivity;
      // No ad when there is no activity, on the splash screen, or while either flag is set. The
      // else branch clears skipNextAppOpenAd, so that flag suppresses only one call.
      if (activity != null && !(activity instanceof SplashActivity) && !AppHelper.skipNextAppOpenAd && !AppHelper.fullScreenAdShowing) {
         try {
            // A short 100 ms pause comes before the show. An interrupt is swallowed and the show
            // still goes ahead.
            Thread.sleep(100L);
         } catch (InterruptedException e) {
            e.getMessage();
         }

         // NoOpDismissListener is passed because this path has nothing to resume after the ad
         // closes.
         this.showAdIfAvailable(new NoOpDismissListener(28));
      } else {
         AppHelper.skipNextAppOpenAd = false;
      }

   }

   @Override
   public final void onStop(LifecycleOwner owner) {
   }

   public final void loadAd(Context context, String adId) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(adId, "adId");
      // Nothing is requested while a load is pending or while a fresh ad is already cached.
      if (!this.isLoading && !this.isAdAvailable()) {
         // An empty ad id requests nothing and leaves isLoading false.
         if (adId.length() != 0) {
            // isLoading is set before load(), so a call made while the request is still in flight
            // returns early.
            this.isLoading = true;
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            AdsResponse adsResponse = AppHelper.getAdsResponse();
            AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this, context, adsResponse);
            AppOpenAd.load(context, adId, request, loadCallback);

         }
      } else {
         this.isAdAvailable();
      }
   }

   // A loaded ad is considered usable for four hours.
   public final boolean isAdAvailable() {
      // 14,400,000 ms = 4 × 3,600,000 ms. A null ad is never available, whatever its age.
      return this.appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
   }

   public final void showAdIfAvailable(OnDismissListener callback) {
      // The listener is stored before the branch, so both paths use the same callback.
      this.dismissListener = callback;
      if (!this.isShowingAd && this.isAdAvailable()) {
         // isShowingAd is set before show(), so a second call during the ad takes the dismiss path
         // instead of showing again.
         this.isShowingAd = true;
         Activity activity = this.currentActivity;
         if (activity != null) {
            AppOpenAd ad = this.appOpenAd;
            if (ad != null) {
               ad.show(activity);
            }
         }
      } else {
         OnDismissListener listener = this.dismissListener;
         if (listener != null) {
            // When no ad can be shown, the caller is released at once rather than left waiting for
            // a dismissal that will never come.
            listener.onDismiss();
         }
      }

   }

   @Override
   public final void onActivityStarted(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Overwritten on every start, so only the latest started activity is kept (until it is
      // destroyed).
      this.currentActivity = activity;
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // A destroyed activity can host no ad, and holding it would keep it in memory.
      if (this.currentActivity == activity) {
         this.currentActivity = null;
      }
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(outState, "outState");
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }
}
