package app.playservices;

/**
 * This has a single abstract method, so a lambda can implement it.
 */
public interface ResultCallback {
    void onResult(p2.b_2 result);
}
