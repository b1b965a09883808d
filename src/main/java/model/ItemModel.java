/*
 * Language-list row data. The fields are public and plain, so a change to selected reaches the
 * bound row only once notifyPropertyChanged is called for it.
 */
package model;

import androidx.databinding.BaseObservable;

/** A row of the language list; {@code selected} is observed by the row binding (BR.selected = 14). */
public final class ItemModel extends BaseObservable {
    public String key;
    public String label;
    public int iconRes;
    public String name;
    public String detail;
    public boolean selected;

    public ItemModel(String key, String label, int iconRes, String name, String detail, boolean selected) {
        this.key = key;
        this.label = label;
        this.iconRes = iconRes;
        this.name = name;
        this.detail = detail;
        this.selected = selected;
    }
}
