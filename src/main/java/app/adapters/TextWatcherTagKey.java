package app.adapters;

/**
 * The view-tag key under which the label's TextWatcher is kept (databinding-adapters' R.id.textWatcher).
 */
public final class TextWatcherTagKey {
    public static final int KEY = 2131362405;

    private TextWatcherTagKey() {
    }
}
