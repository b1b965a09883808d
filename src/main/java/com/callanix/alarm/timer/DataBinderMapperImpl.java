/*
 * Builds data-binding objects for the app's layouts. A layout resource id is first turned into a
 * small local constant through layoutIds. getDataBinder then checks the root view's tag against
 * the expected "layout/<name>_0" string and returns the matching binding. For four of the layouts
 * it collects the child views, clears their tags and stores the binding on the root; the other
 * five are handed whole to their binding's constructor. getLayoutId and convertBrIdToString answer
 * the reverse lookups from the two static tables at the end. The base adapter mapper is listed as
 * a dependency so that its layouts can be resolved too.
 */
package com.callanix.alarm.timer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityAlarmUpdateBindingImpl;
import app.binding.ActivityAddCityBindingImpl;
import app.binding.ItemLanguageBinding;
import app.binding.ItemClockBindingImpl;
import app.binding.ItemRingtoneBindingImpl;
import app.binding.ItemVibrationBindingImpl;
import app.binding.ActivityVibrationPickerBindingImpl;
import app.binding.ActivitySnoozeSettingBindingImpl;
import binding.ItemSelectCityBindingImpl;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.search.SearchView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    
    /**
     * Local constants run from 1 to 9 so that 0, which SparseIntArray returns for a missing key,
     * can mean "not one of these layouts".
     */
    private static final int LAYOUT_ACTIVITYADDCITY = 1;
    private static final int LAYOUT_ACTIVITYALARMUPDATE = 2;
    private static final int LAYOUT_ACTIVITYSNOOZESETTING = 3;
    private static final int LAYOUT_ACTIVITYVIBRATIONPICKER = 4;
    private static final int LAYOUT_ITEMCLOCK = 5;
    private static final int LAYOUT_ITEMLANGUAGE = 6;
    private static final int LAYOUT_ITEMRINGTONE = 7;
    private static final int LAYOUT_ITEMSELECTCITY = 8;
    private static final int LAYOUT_ITEMVIBRATION = 9;
    
    /**
     * Keys are layout resource ids and values are the local constants above. The table is sized
     * for its nine entries and is filled once, when the class loads.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(9);
    
    static {
        layoutIds.put(2131558428, LAYOUT_ACTIVITYADDCITY);
        layoutIds.put(2131558429, LAYOUT_ACTIVITYALARMUPDATE);
        layoutIds.put(2131558436, LAYOUT_ACTIVITYSNOOZESETTING);
        layoutIds.put(2131558438, LAYOUT_ACTIVITYVIBRATIONPICKER);
        layoutIds.put(2131558486, LAYOUT_ITEMCLOCK);
        layoutIds.put(2131558488, LAYOUT_ITEMLANGUAGE);
        layoutIds.put(2131558489, LAYOUT_ITEMRINGTONE);
        layoutIds.put(2131558490, LAYOUT_ITEMSELECTCITY);
        layoutIds.put(2131558494, LAYOUT_ITEMVIBRATION);
    }
    
    @Override
    public final List collectDependencies() {
        // Only the base adapters mapper is listed, so the framework asks it about any layout id
        // that this mapper does not recognise.
        ArrayList list = new ArrayList(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id yields 0, which skips the switch and leads to the null return at
        // the end.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Each root view must carry a tag for the check below, so an untagged view is rejected
            // before any case runs.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYADDCITY: {
                    // The tag must match exactly, for example "layout/activity_add_city_0"; any
                    // other tag, even one for another layout here, throws the
                    // IllegalArgumentException below.
                    if ("layout/activity_add_city_0".equals(tag)) {
                        // mapBindings fills an array of 8 slots from the view tree, using the
                        // binding's id table. The slot numbers read below must match the order
                        // that table assigns.
                        Object[] bindings = BindingMaps.mapBindings(view, 8, ActivityAddCityBindingImpl.viewIds);
                        ImageView backButton = (ImageView) bindings[2];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        RecyclerView recyclerView = (RecyclerView) bindings[7];
                        ImageView searchButton = (ImageView) bindings[4];
                        SearchView searchView = (SearchView) bindings[5];
                        Barrier barrier = (Barrier) bindings[6];
                        Group topGroup = (Group) bindings[1];
                        MaterialTextView title = (MaterialTextView) bindings[3];
                        ActivityAddCityBindingImpl binding = new ActivityAddCityBindingImpl(view, backButton, rootLayout, recyclerView, searchButton, searchView, topGroup);
                        // This all-bits value is temporary and is replaced under the binding's
                        // lock before invalidateAll() runs.
                        binding.dirtyFlags = -1L;
                        // The root's tag is cleared after the tag check above has already used it.
                        binding.rootLayout.setTag(null);
                        // The activity_vibration_picker and item_language cases use the same key;
                        // item_vibration tags its root view the same way.
                        view.setTag(2131361981, binding);
                        // Mark everything dirty so the first rebind sets all views
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_add_city is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYALARMUPDATE: {
                    // This layout and the other constructor-only cases leave all view lookup and
                    // setup to their binding class.
                    if ("layout/activity_alarm_update_0".equals(tag)) {
                        return new ActivityAlarmUpdateBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_alarm_update is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSNOOZESETTING: {
                    if ("layout/activity_snooze_setting_0".equals(tag)) {
                        return new ActivitySnoozeSettingBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_snooze_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIBRATIONPICKER: {
                    if ("layout/activity_vibration_picker_0".equals(tag)) {
                        // Seven slots are filled from this binding's id map. Slot 0 is the root
                        // layout, slot 6 the list and slot 5 the switch.
                        Object[] bindings = BindingMaps.mapBindings(view, 7, ActivityVibrationPickerBindingImpl.viewIdMap);
                        ImageView backButton = (ImageView) bindings[1];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        RecyclerView recyclerView = (RecyclerView) bindings[6];
                        Barrier barrier = (Barrier) bindings[4];
                        MaterialButton doneButton = (MaterialButton) bindings[3];
                        MaterialTextView title = (MaterialTextView) bindings[2];
                        SwitchCompat vibrateSwitch = (SwitchCompat) bindings[5];
                        ActivityVibrationPickerBindingImpl binding = new ActivityVibrationPickerBindingImpl(view, backButton, rootLayout, recyclerView, doneButton, vibrateSwitch);
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        view.setTag(2131361981, binding);
                        synchronized (binding) {
                            // Unlike the add-city case, only the flag value 1 is written here,
                            // which is the same value; the item layouts below write 4 and 2.
                            binding.dirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_vibration_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCLOCK: {
                    if ("layout/item_clock_0".equals(tag)) {
                        return new ItemClockBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_clock is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLANGUAGE: {
                    if ("layout/item_language_0".equals(tag)) {
                        // A null id map means only tagged views are collected into the five slots,
                        // with the card at slot 0 as the root.
                        Object[] bindings = BindingMaps.mapBindings(view, 5, null);
                        ImageView icon = (ImageView) bindings[1];
                        TextView detailText = (TextView) bindings[3];
                        TextView nameText = (TextView) bindings[2];
                        MaterialCardView card = (MaterialCardView) bindings[0];
                        MaterialRadioButton radio = (MaterialRadioButton) bindings[4];
                        ItemLanguageBinding binding = new ItemLanguageBinding(view, icon, detailText, nameText, card, radio);
                        binding.dirtyFlags = -1L;
                        // Clearing the tags on all five views stops their tag strings from being
                        // mistaken for user tags later.
                        binding.icon.setTag(null);
                        binding.detailText.setTag(null);
                        binding.nameText.setTag(null);
                        binding.card.setTag(null);
                        binding.radio.setTag(null);
                        view.setTag(2131361981, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 4L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRINGTONE: {
                    if ("layout/item_ringtone_0".equals(tag)) {
                        return new ItemRingtoneBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_ringtone is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSELECTCITY: {
                    if ("layout/item_select_city_0".equals(tag)) {
                        return new ItemSelectCityBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_city is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIBRATION: {
                    if ("layout/item_vibration_0".equals(tag)) {
                        // Four slots are filled. Slot 0, the root ConstraintLayout, is not kept in
                        // the binding, so its tag is cleared straight from the array below.
                        Object[] bindings = BindingMaps.mapBindings(view, 4, ItemVibrationBindingImpl.viewIds);
                        ImageView vibrationIcon = (ImageView) bindings[2];
                        ImageView selectedIcon = (ImageView) bindings[3];
                        MaterialTextView labelView = (MaterialTextView) bindings[1];
                        ItemVibrationBindingImpl binding = new ItemVibrationBindingImpl(view, selectedIcon, labelView);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.labelView.setTag(null);
                        view.setTag(2131361981, binding);
                        synchronized (binding) {
                            // This layout starts with dirty flag value 2, while item_language uses
                            // 4 and the activity layouts use 1.
                            binding.dirtyFlags = 2L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_vibration is invalid. Received: " + tag);
                }
            }
        }
        // Reached for layout ids not in layoutIds, so the caller gets null rather than an
        // exception.
        return null;
    }

    /** None of these layouts has a merge root, so no binding is made from several root views. */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /** The layout id for a root tag ("layout/<name>_0"), or 0 when the tag is not one of these layouts. */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag that is not in LAYOUT_TAGS, such as one of another module's layouts, gives 0, just
        // as a null tag does.
        Integer id = LAYOUT_TAGS.get(tag);
        return id == null ? 0 : id;
    }

    /** The name of a binding-adapter variable id, or null. */
    @Override
    public final String convertBrIdToString(int localId) {
        // Only id 0 is registered, as "_all", so every other id returns null from the SparseArray.
        return BR_NAMES.get(localId);
    }

    /**
     * Maps each root tag string to the same layout resource ids used as keys in layoutIds, so the
     * two tables must be kept in step.
     */
    static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<>();
    static final android.util.SparseArray<String> BR_NAMES = new android.util.SparseArray<>();

    static {
        LAYOUT_TAGS.put("layout/activity_add_city_0", 2131558428);
        LAYOUT_TAGS.put("layout/activity_alarm_update_0", 2131558429);
        LAYOUT_TAGS.put("layout/activity_snooze_setting_0", 2131558436);
        LAYOUT_TAGS.put("layout/activity_vibration_picker_0", 2131558438);
        LAYOUT_TAGS.put("layout/item_clock_0", 2131558486);
        LAYOUT_TAGS.put("layout/item_language_0", 2131558488);
        LAYOUT_TAGS.put("layout/item_ringtone_0", 2131558489);
        LAYOUT_TAGS.put("layout/item_select_city_0", 2131558490);
        LAYOUT_TAGS.put("layout/item_vibration_0", 2131558494);
        // The single registered variable name; no layout here adds other binding variables to this
        // table.
        BR_NAMES.put(0, "_all");
    }
}
