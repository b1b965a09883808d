/*
 * Shows alarms in a RecyclerView list. Each row displays the label, the time in the pattern held
 * by formats, an enable switch and a detail line, and wires its switch and delete icon to
 * AlarmItemClickListener. The host is set from outside and receives the work from those listeners
 * and from the row click in AlarmViewHolder; while it is null, taps change nothing beyond the
 * switch's own state. Disabled alarms are drawn at 0.4 alpha.
 */
package app.alarm.ui;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import com.callanix.alarm.timer.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import alarm.AlarmEntity;
import bindings.ViewBindingHolder;
import kotlin.collections.CollectionsKt;
import diff.ItemDiffCallback;
import app.ui.DelegatingAdapter;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.alarm.DateFormats;
import app.alarm.SharedPrefUtils;
import androidx.viewbinding.ViewBindings;

public final class AlarmListAdapter extends ListAdapter {
    /** Public for the holders and listeners (ListAdapter.getItem is protected). */
    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Set after construction; every click handler for these rows checks it for null before use.
     */
    public DelegatingAdapter host;
    public final Context context;
    public final SharedPrefUtils formats;

    public AlarmListAdapter(Context context, SharedPrefUtils stopwatchPrefs) {
        super(new ItemDiffCallback(1));
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.formats = stopwatchPrefs;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        AlarmViewHolder alarmViewHolder = (AlarmViewHolder) holder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        AlarmEntity alarmEntity = (AlarmEntity) item;
        ViewBindingHolder viewBinding = alarmViewHolder.binding;
        ((SwitchCompat) viewBinding.controlView).setChecked(alarmEntity.enabled);
        // A new listener is set on each bind so it captures the entity now shown in the recycled
        // row; mode 1 toggles the alarm.
        viewBinding.controlView.setOnClickListener(new AlarmItemClickListener(alarmEntity, alarmViewHolder.adapter, 1));
        // An empty label falls back to a fixed string resource.
        if (alarmEntity.label.length() == 0) {
            ((MaterialTextView) viewBinding.titleView).setText(alarmViewHolder.adapter.context.getString(2131951987));
        } else {
            ((MaterialTextView) viewBinding.titleView).setText(alarmEntity.label);
        }
        Calendar time = alarmEntity.time;
        CharSequence timePattern = alarmViewHolder.adapter.formats.timePattern;
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(timePattern, "timeFormat");
        ((MaterialTextView) viewBinding.valueView).setText(DateFormat.format(timePattern, time));
        viewBinding.valueView.setAlpha(alarmEntity.enabled ? 1.0f : 0.4f);
        MaterialTextView detailView = (MaterialTextView) viewBinding.detailView;
        if (alarmEntity.repeating) {
            Iterable repeatDays = alarmEntity.repeatDays;
            // Each repeat day is a Calendar day-of-week number turned into its short name in the
            // default locale. Example: days 2 and 4 are Calendar.MONDAY and Calendar.WEDNESDAY,
            // giving "Mon, Wed" in an English locale.
            ArrayList dayNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(repeatDays, 10));
            Iterator it = repeatDays.iterator();
            while (it.hasNext()) {
                int day = ((Number) it.next()).intValue();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_WEEK, day);
                Locale locale = Locale.getDefault();
                Objects.toString(locale);
                String dayName = new SimpleDateFormat("EEE", locale).format(calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(dayName, "format(...)");
                dayNames.add(dayName);
            }
            // A limit of -1 means no day is cut off, so the truncation text never appears.
            detailView.setText(CollectionsKt.joinToString(dayNames, ", ", "", "", -1, "...", null));
            detailView.setVisibility(View.VISIBLE);
            detailView.setAlpha(alarmEntity.enabled ? 1.0f : 0.4f);
        } else if (alarmEntity.enabled) {
            detailView.setAlpha(1.0f);
            // An active snooze is shown instead of the next date.
            if (alarmEntity.snoozeEnabled && alarmEntity.currentSnooze > 0) {
                detailView.setText(alarmViewHolder.adapter.context.getString(R.string.snoozed));
            } else {
                // The next ring is today at the alarm's hour and minute with seconds and
                // milliseconds cleared, so only those two fields of the stored time count.
                Calendar alarmTime = alarmEntity.time;
                Calendar now = Calendar.getInstance();
                Calendar next = Calendar.getInstance();
                next.set(Calendar.HOUR_OF_DAY, alarmTime.get(Calendar.HOUR_OF_DAY));
                next.set(Calendar.MINUTE, alarmTime.get(Calendar.MINUTE));
                next.set(Calendar.SECOND, 0);
                next.set(Calendar.MILLISECOND, 0);
                // a time already passed today rings tomorrow
                if (next.before(now)) {
                    // Example: an alarm at 07:00 viewed at 08:15 gives today 07:00, which is
                    // before now, so the date shown is tomorrow's.
                    next.add(Calendar.DAY_OF_YEAR, 1);
                }
                long nextMillis = next.getTime().getTime();
                String nextDate = DateFormats.DATE_FORMAT.format(new Date(nextMillis));
                Intrinsics.checkNotNullExpressionValue(nextDate, "format(...)");
                detailView.setText(nextDate);
            }
        } else {
            detailView.setText(alarmViewHolder.adapter.context.getString(R.string.disabled));
        }
        // Mode 0 on the secondary view opens the delete dialog.
        viewBinding.secondaryView.setOnClickListener(new AlarmItemClickListener(alarmEntity, alarmViewHolder.adapter, 0));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Each required child is looked up in turn, and missingId is updated before each lookup so
        // the exception names the first view the layout lacks.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_alarm, viewGroup, false);
        int missingId = R.id.alarm_title;
        MaterialTextView titleView = ViewBindings.findChildViewById(view, R.id.alarm_title);
        if (titleView != null) {
            missingId = R.id.description;
            MaterialTextView descriptionView = ViewBindings.findChildViewById(view, R.id.description);
            if (descriptionView != null) {
                missingId = R.id.iv_delete;
                ImageView deleteIcon = ViewBindings.findChildViewById(view, R.id.iv_delete);
                if (deleteIcon != null) {
                    // The layout's root must be a MaterialCardView; any other root fails this
                    // cast.
                    MaterialCardView card = (MaterialCardView) view;
                    missingId = R.id.switch_compat;
                    SwitchCompat switchCompat = ViewBindings.findChildViewById(view, R.id.switch_compat);
                    if (switchCompat != null) {
                        missingId = R.id.time;
                        MaterialTextView timeView = ViewBindings.findChildViewById(view, R.id.time);
                        if (timeView != null) {
                            return new AlarmViewHolder(this, new ViewBindingHolder(card, titleView, descriptionView, deleteIcon, switchCompat, timeView, 5));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
