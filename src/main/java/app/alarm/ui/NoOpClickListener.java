package app.alarm.ui;

import android.view.View;

/**
 * Click listener with no effect; it reads a constant and returns.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int headerType = WorldCityViewHolder.VIEW_TYPE_HEADER;
    }
}
