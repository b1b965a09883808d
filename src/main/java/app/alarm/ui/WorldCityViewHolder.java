/*
 * A RecyclerView holder that keeps its adapter and ViewBindingHolder for its lifetime and uses the
 * binding's root as the item view. The listener is set once, at construction, and
 * setOnClickListener also makes the root clickable.
 */
package app.alarm.ui;

import bindings.ViewBindingHolder;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * City row holder. The card gets a listener that does nothing, so card clicks have no action; the
 * row's action is the icon set in onBind.
 */
public final class WorldCityViewHolder extends ViewHolder {
    public final WorldClockAdapter adapter;
    public final ViewBindingHolder binding;

    public WorldCityViewHolder(WorldClockAdapter worldClockAdapter, ViewBindingHolder viewBinding) {
        super(viewBinding.root);
        this.adapter = worldClockAdapter;
        this.binding = viewBinding;
        this.binding.root.setOnClickListener(new NoOpClickListener());
    }
}
