package alarm;

import com.callanix.alarm.timer.db.AppDatabase_Impl;

import java.util.Calendar;
import java.util.List;

import app.ui.DelegatingAdapter;
import internal.Intrinsics;
import persistence.StatementAdapter;
import sqlite.Statement;

/**
 * Binds an AlarmEntity into the insert statement. Each parameter index must match the column order
 * in createQuery.
 */
public final class AlarmInsertionAdapter extends StatementAdapter {

    public final AlarmDaoImpl dao;

    public AlarmInsertionAdapter(AlarmDaoImpl alarmDaoImpl, AppDatabase_Impl appDatabase) {
        super(appDatabase);
        this.dao = alarmDaoImpl;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so an unsaved alarm is never written with id 0.
        // OR REPLACE overwrites a row that clashes on a constraint instead of failing.
        return "INSERT OR REPLACE INTO `alarms` (`id`,`time`,`timeHour`,`timeMinute`,`repeating`,`repeatDays`,`label`,`enabled`,`ringtone`,`ringtoneName`,`volume`,`vibrate`,`vibrationPattern`,`snoozeInterval`,`maximumSnooze`,`snoozeEnabled`,`currentSnooze`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(Statement statement, Object entity) {
        AlarmEntity alarm = (AlarmEntity) entity;
        statement.bindLong(1, alarm.id);
        AlarmDaoImpl alarmDao = this.dao;
        DelegatingAdapter delegatingAdapter = (DelegatingAdapter) alarmDao.converter;
        Calendar calendar = alarm.time;
        delegatingAdapter.getClass();
        Intrinsics.checkNotNull(calendar, "calendar");
        // Stored as epoch millis. AlarmQueryCallable restores it through Calendar.setTimeInMillis.
        statement.bindLong(2, calendar.getTimeInMillis());
        statement.bindLong(3, alarm.timeHour);
        statement.bindLong(4, alarm.timeMinute);
        // Booleans are written as 1 or 0, the same way the query side reads them back.
        statement.bindLong(5, alarm.repeating ? 1 : 0);
        List repeatDays = alarm.repeatDays;
        String json = ((DelegatingAdapter) alarmDao.converter).toJson(repeatDays);
        // A null JSON result stores repeatDays as NULL.
        if (json == null) {
            statement.bindNull(6);
        } else {
            // bindString takes the value first and the index second, unlike bindLong.
            statement.bindString(json, 6);
        }
        // The label is bound with no null check, unlike ringtone and ringtoneName.
        statement.bindString(alarm.label, 7);
        statement.bindLong(8, alarm.enabled ? 1 : 0);
        String ringtone = alarm.ringtone;
        if (ringtone == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(ringtone, 9);
        }
        String ringtoneName = alarm.ringtoneName;
        if (ringtoneName == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(ringtoneName, 10);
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
