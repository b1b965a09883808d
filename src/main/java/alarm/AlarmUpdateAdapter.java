/*
 * Updates one alarms row from an AlarmEntity through Room: createQuery gives an UPDATE OR REPLACE
 * statement with eighteen placeholders, and bind fills them with the seventeen columns in order
 * and then the id again for the WHERE clause.
 */
package alarm;

import com.callanix.alarm.timer.db.AppDatabase_Impl;

import com.callanix.alarm.timer.db.alarm.AlarmTypeConverter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AlarmUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   public final AlarmDaoImpl dao;

   public AlarmUpdateAdapter(AlarmDaoImpl dao, AppDatabase_Impl database) {
      super(database);
      this.dao = dao;
   }

   @Override
   public final String createQuery() {
      // Positions 1 to 17 follow the SET list and 18 is the WHERE id, so adding a column means
      // changing this string and bind together. OR REPLACE makes SQLite delete a row that would
      // conflict on a unique constraint instead of failing.
      return "UPDATE OR REPLACE `alarms` SET `id` = ?,`time` = ?,`timeHour` = ?,`timeMinute` = ?,`repeating` = ?,`repeatDays` = ?,`label` = ?,`enabled` = ?,`ringtone` = ?,`ringtoneName` = ?,`volume` = ?,`vibrate` = ?,`vibrationPattern` = ?,`snoozeInterval` = ?,`maximumSnooze` = ?,`snoozeEnabled` = ?,`currentSnooze` = ? WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      AlarmEntity alarm = (AlarmEntity)item;
      statement.bindLong(1, alarm.id);
      AlarmDaoImpl dao = this.dao;
      AlarmTypeConverter converter = dao.converter;
      Calendar time = alarm.time;
      // getClass() only forces a NullPointerException if the converter is null; the calendar
      // itself is stored as epoch milliseconds, not through the converter.
      converter.getClass();
      Intrinsics.checkNotNullParameter(time, "calendar");
      statement.bindLong(2, time.getTimeInMillis());
      statement.bindLong(3, alarm.timeHour);
      statement.bindLong(4, alarm.timeMinute);
      // Booleans are stored as 1 or 0.
      statement.bindLong(5, alarm.repeating ? 1 : 0);
      List<Integer> repeatDays = alarm.repeatDays;
      // A null result from toJson is stored as SQL NULL instead of a string.
      String json = dao.converter.toJson(repeatDays);
      if (json == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, json);
      }

      // label needs no null branch because AlarmEntity's constructor rejects a null label.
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
      statement.bindLong(18, alarm.id);
   }
}
