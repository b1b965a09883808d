package app.alarm.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.databinding.DataBinderMapperImpl;

import app.alarm.StopwatchPrefs;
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

    public final StopwatchPrefs settings;
    public final CityDao zoneProvider;
    public List items;

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position, List payloads) {
        CityViewHolder holder1 = (CityViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full bind through e().
        if (!((Collection) payloads).isEmpty()) {
            // Only the "updateItem" payload triggers a partial rebind
            if (kotlin.jvm.internal.Intrinsics.areEqual(payloads.get(0), "updateItem")) {
                Object item = this.getItem(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                CityModel cityModel = (CityModel) item;
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> CheckCityExistsKt.checkCityExists(holder1.adapter, cityModel, holder1, (kotlin.coroutines.Continuation) continuation));
            }
        } else {
            this.onBindViewHolder(holder1, position);
        }

    }


    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int defaultId = ItemSelectCityBinding.DEFAULT_ID;
        ItemSelectCityBinding itemBinding = (ItemSelectCityBinding) androidx.databinding.DataBindingUtil.inflate(inflater, 2131558490, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
        return new CityViewHolder(this, itemBinding);
    }

    public CityAdapter(Context context, StopwatchPrefs settings, CityDao zoneProvider) {
        super(new ItemDiffCallback(0));
        this.settings = settings;
        this.zoneProvider = zoneProvider;
        this.items = kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        CityViewHolder holder1 = (CityViewHolder) holder;
        CityAdapter adapter = holder1.adapter;
        CityModel cityModel = (CityModel) adapter.getItem(position);
        ItemSelectCityBinding binding = holder1.binding;
        binding.startLabel.setText(cityModel.title);
        String subtitle = cityModel.subtitle;
        binding.endLabel.setText(subtitle);
        String timeZone = cityModel.timeZone;
        TextClock clock = binding.clock;
        // Both the 12-hour and 24-hour formats use the same pattern, so the preference pattern
        // applies whatever the device's 24-hour setting.
        clock.setTimeZone(timeZone);
        StopwatchPrefs prefs = adapter.settings;
        clock.setFormat24Hour(prefs.shortTimePattern);
        clock.setFormat12Hour(prefs.shortTimePattern);
        // BindCityCoroutine fills the rest of the row asynchronously, so e() returns before it
        // finishes.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> CheckCityExistsKt.checkCityExists(adapter, cityModel, holder1, (kotlin.coroutines.Continuation) continuation));
    }
}
