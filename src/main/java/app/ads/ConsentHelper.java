/*
 * Passes initialization through to the wrapped ConsentSdk when initialize is called.
 */
package app.ads;

public final class ConsentHelper {
    public final ConsentSdk sdk;

    public ConsentHelper(ConsentSdk sdk) {
        this.sdk = sdk;
    }

    public final void initialize() {
        this.sdk.initialize();
    }
}
