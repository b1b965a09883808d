/*
 * Turns each ad callback into an event of type "interstitial" and hands it to t.g. The event
 * carries the id read from u.a and the callback name, plus an error code for load failures. The
 * click callback instead serializes the event with p6.b and sends the string through t.u as a
 * binder transaction with code 1. d, g and k ignore their calls.
 */
package com.google.android.gms.internal.ads;

import advertising.AdError;
import advertising.AdListenerBase;

import binder.IAdBinder;

import android.os.Parcel;

public final class Il extends AdListenerBase {

    public final to t;
    public final Jl u;

    /**
     * The first argument is stored in u and the second in t, the reverse of the field order.
     */
    public Il(Jl jl, to target) {
        t = target;
        u = jl;
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e() {
        long id = u.a;
        to target = this.t;
        p6 event = new p6("interstitial");
        event.t = id;
        event.v = "onAdLoaded";
        target.g(event);
    }

    @Override
    public final void g() {
    }

    @Override
    public final void i() {
        long id = u.a;
        to target = this.t;
        p6 event = new p6("interstitial");
        event.t = id;
        event.v = "onAdOpened";
        target.g(event);
    }

    @Override
    public final void j() {
        long id = u.a;
        to target = this.t;
        p6 event = new p6("interstitial");
        event.t = id;
        event.v = "onAdClosed";
        target.g(event);
    }

    @Override
    public final void k() {
    }

    @Override
    public final void p() {
        long id = this.u.a;
        to target = this.t;
        p6 event = new p6("interstitial");
        event.t = id;
        event.v = "onAdClicked";
        // Unlike the other callbacks, here the event is turned into a string and written to a
        // parcel instead of being passed to t.g.
        String payload = p6.b(event);
        IAdBinder binder = (M9) target.u;
        Parcel parcel = binder.obtainParcel();
        parcel.writeString(payload);
        binder.transactOneway(parcel, 1);
    }

    /**
     * q and y both report "onAdFailedToLoad": q takes the code from an AdError and y from a plain
     * int, so either path yields the same event.
     */
    @Override
    public final void q(AdError adError) {
        long id = u.a;
        int code = adError.code;
        to target = this.t;
        p6 event = new p6("interstitial");
        event.t = id;
        event.v = "onAdFailedToLoad";
        event.w = code;
        target.g(event);
    }

    @Override
    public final void y(int errorCode) {
        long id = u.a;
        to target = this.t;
        p6 event = new p6("interstitial");
        event.t = id;
        event.v = "onAdFailedToLoad";
        event.w = errorCode;
        target.g(event);
    }
}
