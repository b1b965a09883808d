/*
 * Enumerates native ad styles; AdManager.nativeAdOptions holds one of them.
 */
package app.ads;

public enum NativeAdStyle {
    SMALL_NATIVE,
    LARGE_NATIVE,
    SMALL_NATIVE_BANNER,
    LARGE_NATIVE_BANNER
}
