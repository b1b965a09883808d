package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The app's view holder for layout dialog_permission (kept under the name its users give it):
 * t = root FrameLayout, u = panel view, v = notifications switch, w = exact-alarm switch.
 */
public final class md {
    public FrameLayout t;
    public View u;
    public SwitchCompat v;
    public SwitchCompat w;
}
