/*
 * One-method contract: callers start the SDK through initialize(), which takes and returns
 * nothing.
 */
package app.ads;

/**
 * The consent SDK that ConsentHelper starts.
 */
public interface ConsentSdk {
    void initialize();
}
