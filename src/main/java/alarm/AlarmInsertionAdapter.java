/*
 * Binds an alarm entity's fields into a Room insert-or-replace statement for the alarms table.
 * Room takes the SQL from createQuery and then calls bind once per entity. bind reads the time as
 * epoch milliseconds and serializes the repeat days to JSON through the DAO's converter. Booleans
 * are written as 1 or 0, and nullable text columns get SQL NULL.
 */
package alarm;

import com.callanix.alarm.timer.db.AppDatabase_Impl;

import java.util.Calendar;
import java.util.List;

import com.callanix.alarm.timer.db.alarm.AlarmTypeConverter;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AlarmInsertionAdapter extends EntityInsertionAdapter {

    /**
     * Supplies the type converter that bind uses for the repeat-days JSON.
     */
    public final AlarmDaoImpl dao;

    public AlarmInsertionAdapter(AlarmDaoImpl alarmDaoImpl, AppDatabase_Impl appDatabase) {
        super(appDatabase);
        this.dao = alarmDaoImpl;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. Any other id is written as given, and OR
        // REPLACE overwrites a row that conflicts on it.
        return "INSERT OR REPLACE INTO `alarms` (`id`,`time`,`timeHour`,`timeMinute`,`repeating`,`repeatDays`,`label`,`enabled`,`ringtone`,`ringtoneName`,`volume`,`vibrate`,`vibrationPattern`,`snoozeInterval`,`maximumSnooze`,`snoozeEnabled`,`currentSnooze`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        AlarmEntity alarm = (AlarmEntity) entity;
        // Parameter indices 1 to 17 follow the column list in createQuery, so adding or reordering
        // a column means changing both places.
        statement.bindLong(1, alarm.id);
        AlarmDaoImpl alarmDao = this.dao;
        AlarmTypeConverter converter = alarmDao.converter;
        Calendar calendar = alarm.time;
        // getClass() here only forces a null check on the converter; the time is converted inline
        // below.
        converter.getClass();
        // A null time throws here before anything else is bound; otherwise it is stored as epoch
        // milliseconds.
        Intrinsics.checkNotNull(calendar, "calendar");
        statement.bindLong(2, calendar.getTimeInMillis());
        statement.bindLong(3, alarm.timeHour);
        statement.bindLong(4, alarm.timeMinute);
        statement.bindLong(5, alarm.repeating ? 1 : 0);
        List repeatDays = alarm.repeatDays;
        // A null JSON result from the converter is stored as SQL NULL rather than failing.
        String json = alarmDao.converter.toJson(repeatDays);
        if (json == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, json);
        }
        // Label is bound with no null check, so it has to be non-null.
        statement.bindString(7, alarm.label);
        statement.bindLong(8, alarm.enabled ? 1 : 0);
        String ringtone = alarm.ringtone;
        if (ringtone == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, ringtone);
        }
        String ringtoneName = alarm.ringtoneName;
        if (ringtoneName == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, ringtoneName);
        }
        statement.bindLong(11, alarm.volume);
        statement.bindLong(12, alarm.vibrate ? 1 : 0);
        statement.bindLong(13, alarm.vibrationPattern);
        statement.bindLong(14, alarm.snoozeInterval);
        statement.bindLong(15, alarm.maximumSnooze);
        statement.bindLong(16, alarm.snoozeEnabled ? 1 : 0);
        statement.bindLong(17, alarm.currentSnooze);
    }
}
