/*
 * Forwards every click on its view to the stored callback with the fixed sourceId given at
 * construction, so one callback can serve several views.
 */
package app.callback;

import android.view.View;

/**
 * Click listener set by a data binding (android:onClick="@{...}"): passes its source id on to the
 * binding.
 */
public final class ClickListener implements View.OnClickListener {
    public final BindingCallback listener;
    public final int sourceId;

    public ClickListener(BindingCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onViewEvent(sourceId);
    }
}
