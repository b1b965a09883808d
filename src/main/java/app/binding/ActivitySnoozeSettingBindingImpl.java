/*
 * Fills the snooze settings screen from a SnoozeSettings model and writes clicks back into it.
 * Construction maps the inflated views into slots, builds nine ClickListeners with ids 1 to 9,
 * sets dirty bit 16 and requests a rebind. A click reaches onViewEvent, which changes the model.
 * The model's change notice arrives in onFieldChange, which sets a dirty bit, and executeBindings
 * then copies only the affected groups back into the views. dirtyFlags is the shared state, always
 * touched under synchronized(this).
 */
package app.binding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.callback.BindingCallback;
import app.callback.ClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import app.viewmodel.SnoozeSettings;

/**
 * Turns radio and switch clicks into view-model changes and copies view-model state back into the
 * views. Only groups whose dirty bits are set get redrawn.
 */
public final class ActivitySnoozeSettingBindingImpl extends ActivitySnoozeSettingBinding implements BindingCallback {
    /**
     * Maps view ids to slots in the array that mapBindings fills. It is built once in the static
     * block and shared by every instance.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bits: 1 any change, 2 enabled, 4 interval, 8 count, 16 first pass (attaches listeners). Read
     * and written only under this object's lock.
     */
    public long dirtyFlags = -1L;
    /**
     * Each listener carries a click id. That id, not the field name, selects the case in
     * onViewEvent.
     */
    public final ClickListener count1Listener;
    public final ClickListener interval3Listener;
    public final ClickListener count3Listener;
    public final ClickListener interval5Listener;
    public final ClickListener snoozeSwitchListener;
    public final ClickListener count5Listener;
    public final ClickListener interval10Listener;
    public final ClickListener interval15Listener;
    public final ClickListener interval1Listener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slot numbers here must agree with the array indices read in the private constructor (12
        // icon, 14 button).
        sparseIntArray.put(2131361891, 12);
        sparseIntArray.put(2131362463, 13);
        sparseIntArray.put(2131362450, 14);
        sparseIntArray.put(2131362423, 15);
    }

    public ActivitySnoozeSettingBindingImpl(View view) {
        // The slot array has 16 entries, so it must stay larger than every slot number in
        // viewIdMap (the highest is 15) and every index the private constructor reads.
        this(view, mapBindings(null, view, 16, null, viewIdMap));
    }

    // Receives the views found by the view-id map and hands them to the base binding
    private ActivitySnoozeSettingBindingImpl(View view, Object[] bindings) {
        // Slot mapping: 0 root, 1 switch, 2 interval title, 8 count title. Radios are counts 1, 3
        // and 5 at 9 to 11, intervals 1, 3, 5, 10 and 15 at 3 to 7.
        super(view, (ImageView) bindings[12], (ConstraintLayout) bindings[0], (MaterialRadioButton) bindings[9], (MaterialRadioButton) bindings[10], (MaterialRadioButton) bindings[11], (MaterialRadioButton) bindings[3], (MaterialRadioButton) bindings[6], (MaterialRadioButton) bindings[7], (MaterialRadioButton) bindings[4], (MaterialRadioButton) bindings[5], (SwitchCompat) bindings[1], (MaterialButton) bindings[14], (MaterialTextView) bindings[2], (MaterialTextView) bindings[8]);
        // Tags are cleared on the views this binding writes to. The back and save buttons, which
        // it only holds, are left alone.
        this.rootLayout.setTag(null);
        this.count1Radio.setTag(null);
        this.count3Radio.setTag(null);
        this.count5Radio.setTag(null);
        this.interval1Radio.setTag(null);
        this.interval10Radio.setTag(null);
        this.interval15Radio.setTag(null);
        this.interval3Radio.setTag(null);
        this.interval5Radio.setTag(null);
        this.snoozeSwitch.setTag(null);
        this.intervalTitle.setTag(null);
        this.countTitle.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view later.
        setRootTag(view);
        // All listeners are built before bit 16 is set below, so the first update pass can attach
        // every one of them.
        this.count1Listener = new ClickListener(this, 7);
        this.interval3Listener = new ClickListener(this, 3);
        this.count3Listener = new ClickListener(this, 8);
        this.interval5Listener = new ClickListener(this, 4);
        this.snoozeSwitchListener = new ClickListener(this, 1);
        this.count5Listener = new ClickListener(this, 9);
        this.interval10Listener = new ClickListener(this, 5);
        this.interval15Listener = new ClickListener(this, 6);
        this.interval1Listener = new ClickListener(this, 2);
        synchronized (this) {
            // Bit 16 alone forces a full first pass. The masks 31, 19, 21, 25 and 16 all include
            // it.
            this.dirtyFlags = 16;
        }
        // Schedules a pass rather than running one here. Whatever viewModel holds when the pass
        // runs is what gets drawn.
        requestRebind();
    }

    /**
     * Reached through a ClickListener carrying that listener's id. It only changes the model; the
     * views follow once the model's notice sets a dirty bit and the next executeBindings pass
     * runs.
     */
    @Override
    public final void onViewEvent(int sourceId) {
        // Read once per click. A null view model turns every click into a no-op.
        SnoozeSettings settings = this.viewModel;
        switch (sourceId) {
            // The switch flips enabled. The 16 passed here is the id that onFieldChange() maps to dirty bit 2.
            case 1:
                if (settings != null) {
                    // Example: enabled true becomes false, and notifying 16 sets bit 2 (inside
                    // mask 19). The next pass then unchecks the switch, disables all eight radios
                    // and sets both titles to alpha 0.5.
                    boolean z = !settings.snoozeEnabled;
                    settings.snoozeEnabled = z;
                    settings.notifyPropertyChanged(16);
                    return;
                }
                return;
            // Cases 2–6 select intervals 1, 3, 5, 10 and 15. The update pass compares interval
            // against these same values, so both lists must change together.
            case 2:
                if (settings != null) {
                    // Unlike the count cases, the interval goes through the model's own setter, so
                    // the id it notifies decides which dirty bit gets set (17 maps to bit 4).
                    settings.setSnoozeInterval(1);
                    return;
                }
                return;
            case 3:
                if (settings != null) {
                    settings.setSnoozeInterval(3);
                    return;
                }
                return;
            case 4:
                if (settings != null) {
                    settings.setSnoozeInterval(5);
                    return;
                }
                return;
            case 5:
                if (settings != null) {
                    settings.setSnoozeInterval(10);
                    return;
                }
                return;
            case 6:
                if (settings != null) {
                    settings.setSnoozeInterval(15);
                    return;
                }
                return;
            // Cases 7–9 set count to 1, 3 and 5. Id 7 is the one onFieldChange() maps to dirty bit 8.
            case 7:
                if (settings != null) {
                    // Example: tapping count 3 stores 3 and notifies 7, which sets bit 8 (inside
                    // mask 25). The next pass checks count3Radio and unchecks the other two.
                    settings.maximumSnooze = 1;
                    settings.notifyPropertyChanged(7);
                    return;
                }
                return;
            case 8:
                if (settings != null) {
                    settings.maximumSnooze = 3;
                    settings.notifyPropertyChanged(7);
                    return;
                }
                return;
            case 9:
                if (settings != null) {
                    settings.maximumSnooze = 5;
                    settings.notifyPropertyChanged(7);
                    return;
                }
                return;
            // Ids outside 1 to 9 are ignored.
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        // Takes and clears the pending bits under the lock, then works on the local copy. Bits set
        // meanwhile wait for the next pass.
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel is read once, after the lock is released. A model swapped in during the pass
        // is drawn on the following pass, because setViewModel sets bit 1 again.
        SnoozeSettings settings = this.viewModel;
        // A view is written only inside a block whose mask matched, and the matching compute block
        // always runs first. So these defaults reach a view only when settings is null, drawing
        // every radio unchecked and disabled.
        boolean interval1 = false;
        boolean interval3 = false;
        boolean interval5 = false;
        boolean interval10 = false;
        boolean interval15 = false;
        boolean count1 = false;
        boolean count3 = false;
        boolean count5 = false;
        boolean enabled = false;
        float alpha = 0.0f;
        // The group masks 19, 21 and 25 each include bit 1 (any change) and 16 (first pass), so
        // either bit refreshes every group.
        if ((31 & flags) != 0) {
            if ((flags & 21) != 0) {
                // A null model yields interval 0, which matches no radio, so all five interval
                // radios end up unchecked.
                int interval = settings != null ? settings.snoozeInterval : 0;
                interval15 = interval == 15;
                interval3 = interval == 3;
                interval1 = interval == 1;
                interval5 = interval == 5;
                interval10 = interval == 10;
            }
            if ((flags & 25) != 0) {
                int count = settings != null ? settings.maximumSnooze : 0;
                count3 = count == 3;
                count1 = count == 1;
                count5 = count == 5;
            }
            if ((flags & 19) != 0) {
                enabled = settings != null && settings.snoozeEnabled;
                if (enabled) {
                    flags |= 64;
                } else {
                    flags |= 32;
                }
                // Disabled dims the two titles to half opacity. When this group isn't
                // refreshed, alpha is not applied at all.
                alpha = enabled ? 1.0f : 0.5f;
            }
        }
        // Each apply block tests the same mask as its compute block above, so a view is written
        // only when its value was just computed in this pass.
        if ((25 & flags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.count1Radio, count1);
            CompoundButtonBindingAdapter.setChecked(this.count3Radio, count3);
            CompoundButtonBindingAdapter.setChecked(this.count5Radio, count5);
        }
        if ((19 & flags) != 0) {
            this.count1Radio.setEnabled(enabled);
            this.count3Radio.setEnabled(enabled);
            this.count5Radio.setEnabled(enabled);
            this.interval1Radio.setEnabled(enabled);
            this.interval10Radio.setEnabled(enabled);
            this.interval15Radio.setEnabled(enabled);
            this.interval3Radio.setEnabled(enabled);
            this.interval5Radio.setEnabled(enabled);
            // The switch is also driven from the model, so after a click flips snoozeEnabled this
            // keeps the switch showing the model's value.
            CompoundButtonBindingAdapter.setChecked(this.snoozeSwitch, enabled);
            // View.setAlpha exists only from API level 11 (HONEYCOMB), which is why it is guarded.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                this.intervalTitle.setAlpha(alpha);
                this.countTitle.setAlpha(alpha);
            }
        }
        // Wiring by click id: counts 1, 3 and 5 get 7, 8 and 9; intervals 1, 3, 5, 10 and 15 get
        // 2 to 6; the switch gets 1.
        if ((16 & flags) != 0) {
            // Listeners are attached only on passes carrying bit 16, that is after construction or
            // invalidateAll. Ordinary model changes never re-attach them.
            this.count1Radio.setOnClickListener(this.count1Listener);
            this.count3Radio.setOnClickListener(this.count3Listener);
            this.count5Radio.setOnClickListener(this.count5Listener);
            this.interval1Radio.setOnClickListener(this.interval1Listener);
            this.interval10Radio.setOnClickListener(this.interval10Listener);
            this.interval15Radio.setOnClickListener(this.interval15Listener);
            this.interval3Radio.setOnClickListener(this.interval3Listener);
            this.interval5Radio.setOnClickListener(this.interval5Listener);
            this.snoozeSwitch.setOnClickListener(this.snoozeSwitchListener);
        }
        if ((21 & flags) != 0) {
            // One interval radio is checked when the interval is 1, 3, 5, 10 or 15. Any other
            // value, for example 7, leaves all five unchecked.
            CompoundButtonBindingAdapter.setChecked(this.interval1Radio, interval1);
            CompoundButtonBindingAdapter.setChecked(this.interval10Radio, interval10);
            CompoundButtonBindingAdapter.setChecked(this.interval15Radio, interval15);
            CompoundButtonBindingAdapter.setChecked(this.interval3Radio, interval3);
            CompoundButtonBindingAdapter.setChecked(this.interval5Radio, interval5);
        }
    }

    /**
     * True while any dirty bit is set. executeBindings clears every bit as it starts, so this
     * turns false once a pass begins.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Maps a model property id to one dirty bit: 0 (all properties) to 1, 16 to 2, 17 to 4 and 7
     * to 8. A false return tells the library nothing relevant changed, so no rebind is requested.
     * localFieldId is not checked because only slot 0 is registered.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        SnoozeSettings settings = (SnoozeSettings) observable;
        boolean z = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else {
            // Example: fieldId 7 keeps z true and sets bit 8, while fieldId 3 sets no bit and
            // returns false.
            if (fieldId != 7) {
                z = false;
            }
            if (z) {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
            return false;
        }
    }

    /** Bit 16 is the first full pass (every mask in executeBindings contains it). */
    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, which replaces any pending bits. That loses nothing, since bit
        // 16 alone selects every group.
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    /** Variable 15: the SnoozeSettings shown. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the binding unchanged.
        if (variableId != 15) {
            return false;
        }
        setViewModel((SnoozeSettings) variable);
        return true;
    }

    /** Watches the snooze model for field changes (onFieldChange) and redraws all its views. */
    public final void setViewModel(SnoozeSettings viewModel) {
        // Swaps the object observed in slot 0, the single slot the base constructor declared, so
        // notices from a previous model stop reaching onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is in every group mask, so a new model repaints all groups. Bit 16 stays
            // clear, so the listeners are not attached again.
            this.dirtyFlags |= 1;
        }
        // Tells this binding's own observers that variable 15 changed. This is separate from the
        // view refresh that requestRebind schedules.
        notifyPropertyChanged(15);
        requestRebind();
    }
}
