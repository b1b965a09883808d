/*
 * Binds the city selection list. Each row shows a city's title, its subtitle and a TextClock set
 * to the city's time zone and the app's short time pattern. Items come from the list held by
 * ListAdapter and are compared with ItemDiffCallback. The row checkbox is not set during the bind
 * itself; a coroutine on Dispatchers.IO runs checkCityExists with the adapter, the item and the
 * holder. An "updateItem" payload skips the text and clock setup and reruns only that check.
 */
package app.alarm.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.databinding.DataBinderMapperImpl;

import app.alarm.SharedPrefUtils;
import app.binding.ItemSelectCityBinding;
import diff.ItemDiffCallback;
import app.model.CityModel;

import city.CityDao;

import java.util.Collection;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CityAdapter extends androidx.recyclerview.widget.ListAdapter {
    @Override
    public final CityModel getItem(int position) {
        return (CityModel) super.getItem(position);
    }

    /**
     * Read for shortTimePattern on each full bind, so a changed pattern shows only after rows are
     * bound again.
     */
    public final SharedPrefUtils settings;
    public final CityDao cityDao;
    /**
     * Starts as Kotlin's shared empty list and is separate from the list ListAdapter holds, which
     * getItem reads.
     */
    public List items;

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position, List payloads) {
        CityViewHolder cityHolder = (CityViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full bind through onBindViewHolder(holder, position).
        if (!((Collection) payloads).isEmpty()) {
            // Only the "updateItem" payload triggers a partial rebind
            if (kotlin.jvm.internal.Intrinsics.areEqual(payloads.get(0), "updateItem")) {
                Object item = this.getItem(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                CityModel cityModel = (CityModel) item;
                // Each partial bind starts its own coroutine in a fresh CoroutineScope on
                // Dispatchers.IO, and the text and clock views keep their earlier values.
                // cityHolder.adapter is this adapter because onCreateViewHolder builds every
                // holder with it.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> CheckCityExistsKt.checkCityExists(cityHolder.adapter, cityModel, cityHolder, (kotlin.coroutines.Continuation) continuation));
            }
        } else {
            // Any other first payload does nothing, while an empty list falls through to the full
            // bind.
            this.onBindViewHolder(cityHolder, position);
        }

    }


    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemSelectCityBinding itemBinding = androidx.databinding.DataBindingUtil.inflate(inflater, 2131558490, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
        return new CityViewHolder(this, itemBinding);
    }

    public CityAdapter(Context context, SharedPrefUtils settings, CityDao cityDao) {
        // ItemDiffCallback(0) tells ListAdapter how to diff submitted city lists.
        super(new ItemDiffCallback(0));
        this.settings = settings;
        this.cityDao = cityDao;
        this.items = kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        CityViewHolder cityHolder = (CityViewHolder) holder;
        CityAdapter adapter = cityHolder.adapter;
        CityModel cityModel = adapter.getItem(position);
        ItemSelectCityBinding binding = cityHolder.binding;
        binding.startLabel.setText(cityModel.title);
        String subtitle = cityModel.subtitle;
        binding.endLabel.setText(subtitle);
        String timeZone = cityModel.timeZone;
        TextClock clock = binding.clock;
        // The clock shows the time in the city's zone rather than the device's.
        clock.setTimeZone(timeZone);
        SharedPrefUtils prefs = adapter.settings;
        // The 24-hour and 12-hour formats get the same pattern, so the clock looks the same
        // whatever the device's 24-hour setting is.
        clock.setFormat24Hour(prefs.shortTimePattern);
        clock.setFormat12Hour(prefs.shortTimePattern);
        // checkCityExists sets the row's checkbox asynchronously, so this returns before it
        // finishes.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> CheckCityExistsKt.checkCityExists(adapter, cityModel, cityHolder, (kotlin.coroutines.Continuation) continuation));
    }
}
