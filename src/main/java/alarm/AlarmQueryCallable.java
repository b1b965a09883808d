/*
 * Runs a prepared Room query against the DAO's database and turns cursor rows into AlarmEntity
 * objects. It returns either every row as a list or only the first row. call picks the path from
 * kind, and each path looks up all seventeen alarm columns by name. Each path then rebuilds the
 * time as a Calendar from epoch milliseconds and parses repeat days with the DAO's converter. The
 * cursor is always closed after a call, but the query is released after the call only for kind 0
 * and the single-row kind; kind 1 releases it in finalize.
 */
package alarm;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

import com.callanix.alarm.timer.db.alarm.AlarmTypeConverter;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

/**
 * The raw Callable makes call return Object: a List of AlarmEntity for kinds 0 and 1, and an
 * AlarmEntity or null for any other kind.
 */
public final class AlarmQueryCallable implements Callable {
    // 0 and 1 read all rows, any other value reads the first row only;
    // kind 1 releases its query when finalized instead of after the call
    public final int kind;
    /**
     * Provides both the database the query runs on and the converter used to parse repeat days.
     */
    public final AlarmDaoImpl dao;
    /**
     * Holds the SQL and its bound arguments. Who releases it depends on kind.
     */
    public final RoomSQLiteQuery query;

    public AlarmQueryCallable(AlarmDaoImpl alarmDaoImpl, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = alarmDaoImpl;
        this.query = query;
    }

    /**
     * Only kind 1 releases the query here, because its call leaves the query open. The other kinds
     * already released it in call and just defer to the superclass.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            // Reads every row. The finally block closes the cursor and releases the query even
            // when mapping throws, so a kind 0 callable can run its query only once.
            case 0: {
                AlarmDaoImpl alarmDao = this.dao;
                AlarmTypeConverter converter = alarmDao.converter;
                RoomSQLiteQuery query = this.query;
                // false asks DBUtil not to copy the cursor into memory, and null passes no
                // cancellation signal.
                Cursor cursor = DBUtil.query(alarmDao.database, query, false, null);
                try {
                    // Column indexes are looked up once, before the loop. A renamed or missing
                    // column makes getColumnIndexOrThrow throw before any row is read.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int timeHourColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeHour");
                    int timeMinuteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeMinute");
                    int repeatingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "repeating");
                    int repeatDaysColumn = CursorUtil.getColumnIndexOrThrow(cursor, "repeatDays");
                    int labelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int enabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                    int ringtoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ringtone");
                    int ringtoneNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ringtoneName");
                    int volumeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "volume");
                    int vibrateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vibrate");
                    int vibrationPatternColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vibrationPattern");
                    int snoozeIntervalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "snoozeInterval");
                    int maximumSnoozeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "maximumSnooze");
                    int snoozeEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "snoozeEnabled");
                    int currentSnoozeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "currentSnooze");
                    // Capacity is the row count; an empty result gives an empty list, not null.
                    ArrayList alarms = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        long timeMillis = cursor.getLong(timeColumn);
                        // getClass() only null-checks the converter; the Calendar is built inline.
                        converter.getClass();
                        // Calendar.getInstance() uses the default time zone and locale, then takes
                        // the stored instant. For example, 0 becomes the epoch shown in local
                        // time.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(timeMillis);
                        int timeHour = cursor.getInt(timeHourColumn);
                        int timeMinute = cursor.getInt(timeMinuteColumn);
                        // Any non-zero integer reads as true; for example, a stored 2 still means
                        // repeating.
                        boolean repeating = cursor.getInt(repeatingColumn) != 0;
                        // SQL NULL reaches parseRepeatDays as null. If the parse returns null, the
                        // whole read stops with the exception below instead of skipping the row.
                        ArrayList repeatDays = converter.parseRepeatDays(cursor.isNull(repeatDaysColumn) ? null : cursor.getString(repeatDaysColumn));
                        if (repeatDays == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Integer>', but it was NULL.");
                        }
                        // Arguments follow the AlarmEntity constructor order, which matches the
                        // insert's column order. Label is read with no null check, while ringtone
                        // and ringtoneName become null for SQL NULL.
                        AlarmEntity alarmEntity = new AlarmEntity(id, calendar, timeHour, timeMinute, repeating, repeatDays, cursor.getString(labelColumn), cursor.getInt(enabledColumn) != 0, cursor.isNull(ringtoneColumn) ? null : cursor.getString(ringtoneColumn), cursor.isNull(ringtoneNameColumn) ? null : cursor.getString(ringtoneNameColumn), cursor.getInt(volumeColumn), cursor.getInt(vibrateColumn) != 0, cursor.getInt(vibrationPatternColumn), cursor.getInt(snoozeIntervalColumn), cursor.getInt(maximumSnoozeColumn), cursor.getInt(snoozeEnabledColumn) != 0, cursor.getInt(currentSnoozeColumn));
                        alarms.add(alarmEntity);
                    }
                    return alarms;
                } finally {
                    // The cursor is closed before the query is released, and both happen on a
                    // normal return and on a throw.
                    cursor.close();
                    query.release();
                }
            }
            // Maps rows the same way as kind 0, but the finally block only closes the cursor. The
            // query stays bound, so this callable can be called repeatedly, and release is left to
            // finalize.
            case 1: {
                AlarmDaoImpl alarmDao = this.dao;
                AlarmTypeConverter converter = alarmDao.converter;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(alarmDao.database, query, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int timeHourColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeHour");
                    int timeMinuteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeMinute");
                    int repeatingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "repeating");
                    int repeatDaysColumn = CursorUtil.getColumnIndexOrThrow(cursor, "repeatDays");
                    int labelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int enabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                    int ringtoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ringtone");
                    int ringtoneNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ringtoneName");
                    int volumeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "volume");
                    int vibrateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vibrate");
                    int vibrationPatternColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vibrationPattern");
                    int snoozeIntervalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "snoozeInterval");
                    int maximumSnoozeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "maximumSnooze");
                    int snoozeEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "snoozeEnabled");
                    int currentSnoozeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "currentSnooze");
                    ArrayList alarms = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        long timeMillis = cursor.getLong(timeColumn);
                        converter.getClass();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(timeMillis);
                        int timeHour = cursor.getInt(timeHourColumn);
                        int timeMinute = cursor.getInt(timeMinuteColumn);
                        boolean repeating = cursor.getInt(repeatingColumn) != 0;
                        ArrayList repeatDays = converter.parseRepeatDays(cursor.isNull(repeatDaysColumn) ? null : cursor.getString(repeatDaysColumn));
                        if (repeatDays == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Integer>', but it was NULL.");
                        }
                        AlarmEntity alarmEntity = new AlarmEntity(id, calendar, timeHour, timeMinute, repeating, repeatDays, cursor.getString(labelColumn), cursor.getInt(enabledColumn) != 0, cursor.isNull(ringtoneColumn) ? null : cursor.getString(ringtoneColumn), cursor.isNull(ringtoneNameColumn) ? null : cursor.getString(ringtoneNameColumn), cursor.getInt(volumeColumn), cursor.getInt(vibrateColumn) != 0, cursor.getInt(vibrationPatternColumn), cursor.getInt(snoozeIntervalColumn), cursor.getInt(maximumSnoozeColumn), cursor.getInt(snoozeEnabledColumn) != 0, cursor.getInt(currentSnoozeColumn));
                        alarms.add(alarmEntity);
                    }
                    return alarms;
                } finally {
                    cursor.close();
                }
            }
            // Any other kind maps only the first row and returns a single entity or null.
            default: {
                AlarmDaoImpl alarmDao = this.dao;
                AlarmTypeConverter converter = alarmDao.converter;
                // Starts as null and is only set when the ringtoneName column is not SQL NULL.
                String ringtoneName = null;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(alarmDao.database, query, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int timeHourColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeHour");
                    int timeMinuteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeMinute");
                    int repeatingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "repeating");
                    int repeatDaysColumn = CursorUtil.getColumnIndexOrThrow(cursor, "repeatDays");
                    int labelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int enabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                    int ringtoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ringtone");
                    int ringtoneNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ringtoneName");
                    int volumeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "volume");
                    int vibrateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vibrate");
                    int vibrationPatternColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vibrationPattern");
                    int snoozeIntervalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "snoozeInterval");
                    int maximumSnoozeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "maximumSnooze");
                    int snoozeEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "snoozeEnabled");
                    int currentSnoozeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "currentSnooze");
                    // moveToFirst is false for an empty result; rows after the first are never
                    // read.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idColumn);
                        long timeMillis = cursor.getLong(timeColumn);
                        converter.getClass();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(timeMillis);
                        int timeHour = cursor.getInt(timeHourColumn);
                        int timeMinute = cursor.getInt(timeMinuteColumn);
                        boolean repeating = cursor.getInt(repeatingColumn) != 0;
                        String repeatDaysJson = cursor.isNull(repeatDaysColumn) ? null : cursor.getString(repeatDaysColumn);
                        ArrayList repeatDays = converter.parseRepeatDays(repeatDaysJson);
                        // The entity is built only when the converter returned a list.
                        if (repeatDays != null) {
                            String label = cursor.getString(labelColumn);
                            boolean enabled = cursor.getInt(enabledColumn) != 0;
                            String ringtone = cursor.isNull(ringtoneColumn) ? null : cursor.getString(ringtoneColumn);
                            if (!cursor.isNull(ringtoneNameColumn)) {
                                ringtoneName = cursor.getString(ringtoneNameColumn);
                            }
                            AlarmEntity alarmEntity = new AlarmEntity(id, calendar, timeHour, timeMinute, repeating, repeatDays, label, enabled, ringtone, ringtoneName, cursor.getInt(volumeColumn), cursor.getInt(vibrateColumn) != 0, cursor.getInt(vibrationPatternColumn), cursor.getInt(snoozeIntervalColumn), cursor.getInt(maximumSnoozeColumn), cursor.getInt(snoozeEnabledColumn) != 0, cursor.getInt(currentSnoozeColumn));
                            return alarmEntity;
                        }
                        // Reached only when parseRepeatDays returned null for the first row.
                        throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Integer>', but it was NULL.");
                    }
                    // An empty result gives null instead of an exception.
                    return null;
                } finally {
                    // Closes and releases as kind 0 does, including after the early return or a
                    // throw.
                    cursor.close();
                    query.release();
                }
            }
        }
    }
}
