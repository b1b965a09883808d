package app.alarm.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.databinding.DataBinderMapperImpl;

import app.alarm2.StopwatchPrefs;
import app.binding.CheckableClockBinding;
import app.diff.DiffCallback;
import app.model.CityModel;

import city.CityDao;

import java.util.Collection;
import java.util.List;

import v0.d0_2;

public final class CityAdapter extends v0.B_2 {
    public final StopwatchPrefs settings;
    public final CityDao zoneProvider;
    public List items;

    @Override
    public final void f(d0_2 holder, int position, List payloads) {
        CityViewHolder holder1 = (CityViewHolder) holder;
        e5.h_2.e(payloads, "payloads");
        // An empty payload list means a full bind through e().
        if (!((Collection) payloads).isEmpty()) {
            // Only the "updateItem" payload triggers a partial rebind
            if (e5.h_2.a(payloads.get(0), "updateItem")) {
                Object item = this.i(position);
                e5.h_2.d(item, "getItem(...)");
                CityModel cityModel = (CityModel) item;
                n5.w_2.l(n5.w_2.a(app.dispatch.D_2.b), null, 0, new BindCityCoroutine(holder1.adapter, cityModel, holder1, null), 3);
            }
        } else {
            this.e(holder1, position);
        }

    }


    @Override
    public final d0_2 g(ViewGroup parent, int viewType) {
        e5.h_2.e(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int defaultId = CheckableClockBinding.DEFAULT_ID;
        DataBinderMapperImpl mapper = androidx.databinding.c_2.a;
        CheckableClockBinding itemBinding = (CheckableClockBinding) androidx.databinding.h_2.e(2131558490, inflater, parent);
        e5.h_2.d(itemBinding, "inflate(...)");
        return new CityViewHolder(this, itemBinding);
    }

    public CityAdapter(Context context, StopwatchPrefs settings, CityDao zoneProvider) {
        e5.h_2.e(context, "context");
        super(new DiffCallback(0));
        this.settings = settings;
        this.zoneProvider = zoneProvider;
        this.items = T4.t_2.t;
    }

    @Override
    public final void e(d0_2 holder, int position) {
        CityViewHolder holder1 = (CityViewHolder) holder;
        CityAdapter adapter = holder1.adapter;
        CityModel cityModel = (CityModel) adapter.i(position);
        CheckableClockBinding binding = holder1.binding;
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
        n5.w_2.l(n5.w_2.a(app.dispatch.D_2.b), null, 0, new BindCityCoroutine(adapter, cityModel, holder1, null), 3);
    }
}
