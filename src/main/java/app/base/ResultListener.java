package app.base;

import Q1.a_2;

/**
 * Single-method callback; the result arrives as an a_2 value.
 */
public interface ResultListener {
    void onResult(a_2 adError);
}
