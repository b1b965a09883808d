/*
 * Lists world clocks. Position 0 is a header with a live TextClock and today's date, and every
 * other position is a city whose entry in the zones string array gives its name, region and time
 * zone. City rows show a TextClock in that zone, a line telling how far the zone is ahead of or
 * behind the device's zone, and a delete icon wired to ActionHandler kind 1. Both row kinds use
 * formats.timePattern for 12- and 24-hour modes alike, and host, set from outside, receives delete
 * requests.
 */
package app.alarm.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.callanix.alarm.timer.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import bindings.ViewBindingHolder;
import city.CityEntity;
import clicks.ViewClicks;
import kotlin.collections.CollectionsKt;
import diff.ItemDiffCallback;
import handlers.WorldClockListHost;
import java.util.regex.MatchResult;
import app.binding.ItemClockBinding;
import model.ZoneInfo;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.alarm.DateFormats;
import app.alarm.SharedPrefUtils;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;

public final class WorldClockAdapter extends ListAdapter {
    /** Public for the holders and listeners (ListAdapter.getItem is protected). */
    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    }

    public WorldClockListHost host;
    public final Context context;
    public final SharedPrefUtils formats;
    /**
     * Read once in the constructor; each city's arrayPosition indexes into it, so positions must
     * stay within this array's bounds.
     */
    public final String[] zoneNames;

    public WorldClockAdapter(Context context, SharedPrefUtils stopwatchPrefs) {
        super(new ItemDiffCallback(2));
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.formats = stopwatchPrefs;
        String[] zones = context.getResources().getStringArray(R.array.zones);
        Intrinsics.checkNotNullExpressionValue(zones, "getStringArray(...)");
        this.zoneNames = zones;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the first position is the header type, whatever item the list holds there.
        return position == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            ClockViewHolder clockViewHolder = (ClockViewHolder) holder;
            ItemClockBinding clockBinding = clockViewHolder.binding;
            TextClock clock = clockBinding.clock;
            WorldClockAdapter worldClockAdapter = clockViewHolder.adapter;
            // The same pattern is used for both formats, so the header ignores the device's
            // 12/24-hour setting.
            clock.setFormat24Hour(worldClockAdapter.formats.timePattern);
            CharSequence timePattern = worldClockAdapter.formats.timePattern;
            clockBinding.clock.setFormat12Hour(timePattern);
            long currentTimeMillis = System.currentTimeMillis();
            // The date is formatted once per bind and does not advance by itself while the row
            // stays on screen.
            String today = DateFormats.DATE_FORMAT.format(new Date(currentTimeMillis));
            Intrinsics.checkNotNullExpressionValue(today, "format(...)");
            clockBinding.label.setText(today);
        } else {
            WorldCityViewHolder cityViewHolder = (WorldCityViewHolder) holder;
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            CityEntity cityEntity = (CityEntity) item;
            WorldClockAdapter worldClockAdapter = cityViewHolder.adapter;
            String zoneEntry = worldClockAdapter.zoneNames[cityEntity.arrayPosition];
            // entries look like "...=<name>|<zone id>"
            Pattern pattern = Pattern.compile("=(.*?)\\|(.*?)$");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            Intrinsics.checkNotNullParameter(zoneEntry, "input");
            Matcher matcher = pattern.matcher(zoneEntry);
            Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
            boolean ahead = false;
            boolean found = matcher.find(0);
            ZoneInfo zoneInfo = null;
            MatchResult match;
            // No match leaves zoneInfo null, and then only the clock format and delete action
            // below are set for the row.
            if (!found) {
                match = null;
            } else {
                match = matcher.toMatchResult();
            }
            if (match != null) {
                String name = match.group(1);
                String id = match.group(2);
                String part;
                // The second value is the id's text before its first slash, so Europe/Paris gives
                // Europe and an id without a slash gives the whole id.
                zoneInfo = new ZoneInfo(name, (part = (String) CollectionsKt.firstOrNull(StringsKt.split(id, new String[]{"/"}, false, 0))) == null ? "" : part, id);
            }
            ViewBindingHolder viewBinding = cityViewHolder.binding;
            if (zoneInfo != null) {
                ((MaterialTextView) viewBinding.titleView).setText(zoneInfo.city);
                String region = zoneInfo.region;
                ((MaterialTextView) viewBinding.secondaryView).setText(region);
                TextClock zoneClock = (TextClock) viewBinding.controlView;
                String zoneId = zoneInfo.zoneId;
                zoneClock.setTimeZone(zoneId);
                TimeZone timeZone = TimeZone.getTimeZone(zoneId);
                Intrinsics.checkNotNullExpressionValue(timeZone, "getTimeZone(...)");
                Calendar localCalendar = Calendar.getInstance(TimeZone.getDefault());
                Calendar zoneCalendar = Calendar.getInstance(timeZone);
                Intrinsics.checkNotNullExpressionValue(zoneCalendar, "getInstance(...)");
                // The weekdays of the two calendars are compared at this moment to decide whether
                // the offset text is wrapped in a day-ahead or day-behind string.
                boolean otherDay = localCalendar.get(Calendar.DAY_OF_WEEK) != zoneCalendar.get(Calendar.DAY_OF_WEEK);
                // difference between the city's zone and the local zone
                TimeZone localZone = TimeZone.getDefault();
                long currentTimeMillis = System.currentTimeMillis();
                long localOffset = localZone.getOffset(currentTimeMillis);
                // Offsets are taken at the current instant, so daylight-saving shifts in either
                // zone are included. Example: local UTC+1 and zone UTC+5:30 give 16200000 ms.
                long offset = timeZone.getOffset(currentTimeMillis) - localOffset;
                int hours = (int) (offset / 3600000L);
                // Division truncates toward zero, so both parts carry the offset's sign: 16200000
                // ms gives 4 h and 30 min, and -5400000 ms gives -1 h and -30 min.
                int minutes = (int) (offset / 60000L) % 60;
                // partialHour catches a half-hour offset whose hour part is 0, such as -1800000
                // ms, which the hours test alone would miss.
                boolean partialHour = offset % 3600000L != 0L;
                TextView dueView = (MaterialTextView) viewBinding.valueView;
                Context context = worldClockAdapter.context;
                // Equal offsets get a separate string resource instead of an hour and minute
                // count.
                if (hours == 0 && !partialHour) {
                    dueView.setText(context.getString(2131952197));
                } else {
                    // The zone counts as ahead only for a positive hour part or, with 0 hours,
                    // positive minutes; -1800000 ms therefore reads as behind.
                    if (hours > 0 || hours == 0 && minutes > 0) {
                        ahead = true;
                    }
                    Intrinsics.checkNotNullParameter(context, "context");
                    Object[] hoursArgs = new Object[1];
                    // Counts are shown as absolute values, with the direction carried by the ahead
                    // or behind string, and each count both picks the plural form and is formatted
                    // with the default NumberFormat.
                    int absHours = Math.abs(hours);
                    hoursArgs[0] = NumberFormat.getInstance().format(absHours);
                    String hoursText = context.getResources().getQuantityString(R.plurals.time_ahead_hours, absHours, hoursArgs);
                    Intrinsics.checkNotNullExpressionValue(hoursText, "getQuantityString(...)");
                    Object[] minutesArgs = new Object[1];
                    int absMinutes = Math.abs(minutes);
                    minutesArgs[0] = NumberFormat.getInstance().format(absMinutes);
                    String minutesText = context.getResources().getQuantityString(R.plurals.time_ahead_minutes, absMinutes, minutesArgs);
                    Intrinsics.checkNotNullExpressionValue(minutesText, "getQuantityString(...)");
                    String offsetText = context.getString(ahead ? R.string.time_ahead : R.string.time_behind, hoursText, minutesText);
                    // On a different weekday the offset text is wrapped once more in the matching
                    // day string.
                    dueView.setText(otherDay ? context.getString(ahead ? R.string.days_ahead : R.string.days_behind, offsetText) : offsetText);
                }
            }
            TextClock textClock = (TextClock) viewBinding.controlView;
            SharedPrefUtils formats = worldClockAdapter.formats;
            // Format and delete action are reset on every bind so a recycled row never keeps
            // another city's handler.
            textClock.setFormat24Hour(formats.timePattern);
            ((TextClock) viewBinding.controlView).setFormat12Hour(formats.timePattern);
            ViewClicks.setClickAction((ImageView) viewBinding.detailView, new ActionHandler(worldClockAdapter, 1, cityEntity));
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every type other than 0 builds a city row; missingId tracks the lookup in progress so
        // the exception names the first absent child.
        if (viewType != 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_world_clock, viewGroup, false);
            int missingId = R.id.iv_delete;
            ImageView deleteIcon = ViewBindings.findChildViewById(view, R.id.iv_delete);
            if (deleteIcon != null) {
                MaterialCardView card = (MaterialCardView) view;
                missingId = R.id.timezone_city;
                MaterialTextView cityView = ViewBindings.findChildViewById(view, R.id.timezone_city);
                if (cityView != null) {
                    missingId = R.id.timezone_state;
                    MaterialTextView regionView = ViewBindings.findChildViewById(view, R.id.timezone_state);
                    if (regionView != null) {
                        missingId = R.id.timezone_time;
                        TextClock textClock = ViewBindings.findChildViewById(view, R.id.timezone_time);
                        if (textClock != null) {
                            missingId = R.id.tv_timezone_due;
                            MaterialTextView dueText = ViewBindings.findChildViewById(view, R.id.tv_timezone_due);
                            if (dueText != null) {
                                return new WorldCityViewHolder(this, new ViewBindingHolder(card, deleteIcon, cityView, regionView, textClock, dueText, 6));
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // The header is inflated through data binding from a fixed layout resource id.
        ItemClockBinding clockBinding = androidx.databinding.DataBindingUtil.inflate(inflater, 2131558486, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(clockBinding, "inflate(...)");
        return new ClockViewHolder(this, clockBinding);
    }
}
