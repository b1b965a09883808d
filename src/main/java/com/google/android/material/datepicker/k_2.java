package com.google.android.material.datepicker;

/**
 * Stands for the Material date-picker class whose click R8 merged into
 * MultiActionClickListener#3 (the library's own name is not recoverable). Nothing in the app
 * constructs it; it holds only the member that case calls.
 */
public class k_2 {
    public void O() {
    }
}
