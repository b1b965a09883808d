package I2;

import app.ads.OnDismissListener;

/**
 * The app-open dismiss listener GAppOpen passes when it shows an ad on returning to the
 * foreground: nothing waits for that ad, so it does nothing. The int is the merged-class case id.
 */
public final class D_2 implements OnDismissListener {
    public final int kind;

    public D_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss() {
    }
}
