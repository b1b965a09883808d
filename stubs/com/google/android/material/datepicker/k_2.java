package com.google.android.material.datepicker;

/**
 * Stands for the Material date-picker class whose click MultiActionClickListener case 3
 * handles (its name in the library is not known). Nothing in the app
 * constructs it; it holds only the member that case calls.
 */
public class k_2 {
    public void O() {
    }
}
