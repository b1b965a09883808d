/*
 * Data binding for one selectable row, driven by an ItemModel passed to setVariable().
 * setVariable() registers the model as observable field 0, stores it and marks bit 1. The model's
 * property callbacks reach onFieldChange(), which marks bit 1 for id 0 and bit 2 for id 14.
 * executeBindings() takes and clears the bits under the instance lock, then rewrites the icon and
 * texts, or only the radio, depending on which bits were set.
 */
package app.binding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.fragment.FragmentUtils;
import model.ItemModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one ItemModel to a card row: icon, name, bracketed detail and the selected state of the
 * radio.
 */
public final class ItemLanguageBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    /**
     * Null until setVariable(6, ...) runs; executeBindings() then treats the row as icon 0, a null
     * name and unselected.
     */
    public ItemModel item;
    /**
     * Bit 1 marks any change, bit 2 (id 14) only the selection. Text and icon refresh on mask 5,
     * the radio on mask 7.
     */
    public long dirtyFlags;
    public final ImageView icon;
    public final TextView detailText;
    public final TextView nameText;
    public final MaterialCardView card;
    public final MaterialRadioButton radio;

    static {
        DEFAULT_ID = 0;
    }

    public ItemLanguageBinding(View view, ImageView icon, TextView detailText, TextView nameText, MaterialCardView card, MaterialRadioButton radio) {
        // One local observable field, slot 0, which updateRegistration() fills with the item.
        super((Object) null, view, 1);
        this.icon = icon;
        this.detailText = detailText;
        this.nameText = nameText;
        this.card = card;
        this.radio = radio;
    }

    /** Binds an inflated item_language (root tagged layout/item_language_0, children binding_1..4). */
    public ItemLanguageBinding(View root) {
        // No id map is passed, so all five slots must come from tagged views; a missing one leaves
        // its slot null and the setTag(null) calls below throw NullPointerException.
        this(root, mapBindings(null, root, 5, null, null));
    }

    private ItemLanguageBinding(View root, Object[] bindings) {
        this(root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2],
                (MaterialCardView) bindings[0], (MaterialRadioButton) bindings[4]);
        this.dirtyFlags = -1L;
        // Clears the binding tags once the views are captured; setRootTag() then attaches this
        // binding to the root.
        this.icon.setTag(null);
        this.detailText.setTag(null);
        this.nameText.setTag(null);
        this.card.setTag(null);
        this.radio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemModel itemModel = this.item;
        // Bits above 4 are ignored. Example: flags 2 gives changed 2 but flags & 5 = 0, so only
        // the radio is set; flags 1 or 4 refresh everything.
        long changed = flags & 7;
        int iconRes = 0;
        String detail = null;
        String name = null;
        boolean selected = false;
        if (changed != 0) {
            // A selection-only change (bit 2) skips the text and icon work. Only the radio gets
            // updated.
            if ((flags & 5) != 0) {
                if (itemModel != null) {
                    iconRes = itemModel.iconRes;
                    detail = itemModel.detail;
                    name = itemModel.name;
                }
                // Brackets are added whether or not itemModel is null. For example a detail of "5
                // min" displays as "(5 min)".
                detail = Intrinsics.stringPlus(FragmentUtils.concatTwo("(", detail), ")");
            }
            if (itemModel != null) {
                selected = itemModel.selected;
            }
        }
        if ((flags & 5) != 0) {
            // iconRes stays 0 when itemModel is null.
            this.icon.setImageResource(iconRes);
            TextViewBindingAdapter.setText(this.detailText, detail);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        // Runs for any of the three bits, so a full refresh also re-applies the checked state.
        if (changed != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radio, selected);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        ItemModel itemModel = (ItemModel) observable;
        // Id 0 reports a change to the whole object and sets bit 1, which later refreshes
        // everything; id 14 sets only bit 2; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 14) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    /** Bit 4 is the first full pass (masks 5 and 7 both contain it). */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    /** Variable 6 (language): the ItemModel row, watched for its selected flag (id 14). */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != 6) {
            return false;
        }
        ItemModel itemModel = (ItemModel) variable;
        // Moves the property listener from the previous item to this one, so later change
        // callbacks come only from the current model; a null item leaves nothing registered.
        updateRegistration(0, itemModel);
        this.item = itemModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        // The rebind is deferred, and hasPendingBindings() stays true until executeBindings()
        // clears the bits.
        requestRebind();
        return true;
    }
}
