// Stand-in for Google Mobile Ads SDK internals (no registry serves the SDK here): no network; only the members Il.java calls.
package advertising;

/** An ad error as passed to ad listeners (code). */
public class AdError {
    public int code;
}
