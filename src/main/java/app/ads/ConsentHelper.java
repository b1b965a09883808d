package app.ads;

/**
 * Thin wrapper that keeps the sdk object and forwards one call to it from initialize.
 */
public final class ConsentHelper {
    public final D1.b_2 sdk;

    public ConsentHelper(D1.b_2 sdk) {
        this.sdk = sdk;
    }

    public final void initialize() {
        this.sdk.e();
    }
}
