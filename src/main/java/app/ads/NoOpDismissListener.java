/*
 * Empty OnDismissListener: the constructor stores kind in a public final field, and onDismiss
 * returns at once.
 */
package app.ads;

/**
 * The app-open dismiss listener GAppOpen passes when it shows an ad on returning to the
 * foreground: nothing waits for that ad, so it does nothing. The int is kept but not read.
 */
public final class NoOpDismissListener implements OnDismissListener {
    public final int kind;

    public NoOpDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss() {
    }
}
