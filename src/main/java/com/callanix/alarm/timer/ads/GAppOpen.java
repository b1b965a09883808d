package com.callanix.alarm.timer.ads;

import I2.D_2;
import I2.z0_2;

import Q1.g_2;

import R1.a_2;
import R1.b_2;

import W1.r_2;

import a2.c_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.f;
import androidx.lifecycle.u_2;

import app.ads.OnDismissListener;
import app.ads.ipc.AppHelper;

import com.callanix.alarm.timer.activity.SplashActivity;
import com.google.android.gms.internal.ads.I7;
import com.google.android.gms.internal.ads.c6;
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.j8;
import com.google.android.gms.internal.ads.n6;

import e5.h_2;

import java.util.Date;

import s2.z_2;

/**
 * Remembers the most recently started activity, because that is where an app-open ad is shown.
 */
public final class GAppOpen implements Application.ActivityLifecycleCallbacks, f {
   public c6 appOpenAd;
   public boolean isLoading;
   public boolean isShowingAd;
   public long loadTime;
   public Activity currentActivity;
   public OnDismissListener fullScreenCallback;

   @Override
   public final void c(u_2 owner) {
      Activity activity = this.currentActivity;
      // No ad when there is no activity, on the splash screen, or while either flag is set. The
      // else branch clears adsInitialized, so that flag suppresses only one call.
      if (activity != null && !(activity instanceof SplashActivity) && !AppHelper.adsInitialized && !AppHelper.fullScreenAdShowing) {
         try {
            // Blocks the calling thread for 100 ms. An interruption is ignored and the ad is still
            // requested.
            Thread.sleep(100L);
         } catch (InterruptedException e) {
            e.getMessage();
         }

         this.showAdIfAvailable(new D_2(28));
      } else {
         AppHelper.adsInitialized = false;
      }

   }

   @Override
   public final void e(u_2 owner) {
   }

   public final void loadAd(Context context, String adId) {
      h_2.e(context, "context");
      h_2.e(adId, "adId");
      // Allows at most one load at a time and none while a fresh ad is held. An empty adId does
      // nothing.
      if (!this.isLoading && !this.isAdAvailable()) {
         if (adId.length() != 0) {
            this.isLoading = true;
            a_2 builder = new a_2(3);
            g_2 request = new b_2(builder);
            AdsResponse adsResponse = AppHelper.getAdsResponse();
            cm loadCallback = new cm(this, context, adsResponse);
            z_2.d("#008 Must be called on the main UI thread.");
            I7.a(context);
            if ((Boolean) j8.d.p() && (Boolean) r_2.d.c.a(I7.La)) {
               c_2.b.execute(new z0_2(context, adId, request, loadCallback, 8, false));
            } else {
               (new n6(context, adId, request.a, 3, loadCallback)).a();
            }

         }
      } else {
         this.isAdAvailable();
      }
   }

   // A loaded ad is considered usable for four hours.
   public final boolean isAdAvailable() {
      // 14,400,000 ms = 4 × 60 × 60 × 1000.
      return this.appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
   }

   public final void showAdIfAvailable(OnDismissListener callback) {
      // The callback is stored first. If no ad can be shown, it is invoked immediately, so the
      // caller proceeds in both cases.
      this.fullScreenCallback = callback;
      if (!this.isShowingAd && this.isAdAvailable()) {
         this.isShowingAd = true;
         Activity activity = this.currentActivity;
         if (activity != null) {
            c6 ad = this.appOpenAd;
            if (ad != null) {
               ad.b(activity);
            }
         }
      } else {
         OnDismissListener listener = this.fullScreenCallback;
         if (listener != null) {
            listener.onDismiss();
         }
      }

   }

   @Override
   public final void onActivityStarted(Activity activity) {
      h_2.e(activity, "activity");
      // Overwritten on every start, so only the latest started activity is kept.
      this.currentActivity = activity;
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      h_2.e(activity, "activity");
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      h_2.e(activity, "activity");
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      h_2.e(activity, "activity");
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      h_2.e(activity, "activity");
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      h_2.e(activity, "activity");
      h_2.e(outState, "outState");
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      h_2.e(activity, "activity");
   }
}
