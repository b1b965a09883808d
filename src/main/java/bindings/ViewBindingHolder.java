/*
 * Keeps a card row's root and five children under role names, so adapters can bind alarm and
 * world-clock rows through one holder type.
 */
package bindings;

import android.view.View;

/**
 * View holder of a row layout with a card root and five child views. kind 5 is item_alarm (title,
 * description, delete icon, switch, time), kind 6 is item_world_clock (delete icon, city, region,
 * clock, offset text).
 */
public final class ViewBindingHolder {
    public final View root;
    public final View titleView;
    public final View detailView;
    public final View secondaryView;
    public final View controlView;
    public final View valueView;

    public ViewBindingHolder(View root, View v1, View v2, View v3, View v4, View v5, int kind) {
        this.root = root;
        // Kind 6 swaps the first two views: v1 becomes detailView and v2 becomes titleView, so the
        // world clock's delete icon lands in detailView and its city in titleView. Every other
        // kind keeps the argument order.
        if (kind == 6) {
            this.detailView = v1;
            this.titleView = v2;
            this.secondaryView = v3;
            this.controlView = v4;
            this.valueView = v5;
        } else {
            this.titleView = v1;
            this.detailView = v2;
            this.secondaryView = v3;
            this.controlView = v4;
            this.valueView = v5;
        }
    }
}
