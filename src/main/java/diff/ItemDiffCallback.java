/*
 * DiffUtil item callback shared by all the app's lists. areItemsTheSame matches rows by each
 * list's identity key, so moved or edited rows keep their view, and areContentsTheSame uses equals
 * to decide whether a kept row is bound again.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import alarm.AlarmEntity;
import app.model.VibrationPattern;
import app.model.CityModel;
import city.CityEntity;
import model.ItemModel;
import model.StatusModel;

/**
 * One DiffUtil callback for every list; kind names the list: 0 city search, 1 alarms, 2 world
 * clock, 3 languages, 4 ringtones, 5 laps, 6 timers, 7 vibration patterns.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 0:
                // City search rows match by title, so two entries with the same title count as the
                // same row.
                return Objects.equals(((CityModel) oldItem).title, ((CityModel) newItem).title);
            case 1:
                return ((AlarmEntity) oldItem).id == ((AlarmEntity) newItem).id;
            case 2:
                // The world-clock list can hold rows that are not CityEntity; those match only the
                // very same object.
                return oldItem instanceof CityEntity && newItem instanceof CityEntity
                        ? ((CityEntity) oldItem).id == ((CityEntity) newItem).id : oldItem == newItem;
            case 3:
                return Objects.equals(((ItemModel) oldItem).key, ((ItemModel) newItem).key);
            case 4:
                // A ringtone row keeps its identity only if id, view type and uri all match, so a
                // header and a ringtone with the same id stay distinct.
                return ((StatusModel) oldItem).id == ((StatusModel) newItem).id
                        && ((StatusModel) oldItem).viewType == ((StatusModel) newItem).viewType
                        && Objects.equals(((StatusModel) oldItem).uri, ((StatusModel) newItem).uri);
            case 7:
                return Objects.equals(((VibrationPattern) oldItem).id, ((VibrationPattern) newItem).id);
            default:
                // Laps, timers and any other kind match by equals, so an edited row is treated as
                // removed and then added.
                return Objects.equals(oldItem, newItem);
        }
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // The laps header row (id -1) shows the lap count, so each new laps list binds it again
        if (kind == 5 && ((app.stopwatch.work.StopwatchLap) newItem).id == -1) return false;
        return Objects.equals(oldItem, newItem);
    }
}
