/*
 * Feeds Room's insert calls for the city, ringtone, timer and stopwatch tables from one class.
 * createQuery gives the INSERT text for the kind, and bind fills its placeholders from the
 * matching entity in column order, so the two switches must agree on every kind. The kind is fixed
 * at construction, so each adapter instance always writes to one table.
 */
package adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.stopwatch.work.StopwatchLap;
import app.timer.work.TimerEntity;

import city.CityEntity;

import ringtone.RingtoneEntity;

/**
 * One insertion adapter for several tables, chosen by kind: 7 inserts a city (OR REPLACE), 8 a
 * city (OR ABORT), 9 a ringtone, 10 a timer, 13 a stopwatch lap. An id of 0 is bound as NULL, so
 * the row gets a new id.
 */
public final class TableInsertionAdapter extends EntityInsertionAdapter {
   public final int kind;

   public TableInsertionAdapter(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch (this.kind) {
         case 7:
            // OR REPLACE deletes a clashing row and writes the new one. The OR ABORT kinds below
            // fail the statement on such a clash instead.
            return "INSERT OR REPLACE INTO `allCity` (`id`,`arrayPosition`,`cityName`) VALUES (nullif(?, 0),?,?)";
         case 8:
            return "INSERT OR ABORT INTO `allCity` (`id`,`arrayPosition`,`cityName`) VALUES (nullif(?, 0),?,?)";
         case 9:
            return "INSERT OR ABORT INTO `ringtones` (`id`,`title`,`uri`) VALUES (nullif(?, 0),?,?)";
         case 10:
            return "INSERT OR ABORT INTO `timers` (`id`,`totalDuration`,`runningTime`,`isRunning`,`startTime`,`label`) VALUES (nullif(?, 0),?,?,?,?,?)";
         default:
            // Any kind other than 7 to 10 inserts a stopwatch lap, kind 13 among them.
            return "INSERT OR ABORT INTO `stopwatchTable` (`id`,`accumulated`,`currentLap`) VALUES (nullif(?, 0),?,?)";
      }
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      switch (this.kind) {
         case 7:
         case 8:
            CityEntity city = (CityEntity) entity;
            statement.bindLong(1, city.id);
            statement.bindLong(2, city.arrayPosition);
            statement.bindString(3, city.cityName);
            return;
         case 9:
            RingtoneEntity ringtone = (RingtoneEntity) entity;
            statement.bindLong(1, ringtone.id);
            statement.bindString(2, ringtone.title);
            statement.bindString(3, ringtone.uri);
            return;
         case 10:
            TimerEntity timer = (TimerEntity) entity;
            statement.bindLong(1, timer.id);
            statement.bindLong(2, timer.totalDuration);
            statement.bindLong(3, timer.runningTime);
            // SQLite has no boolean type, so isRunning goes in as 1 for true and 0 for false.
            statement.bindLong(4, timer.isRunning ? 1 : 0);
            statement.bindLong(5, timer.startTime);
            statement.bindString(6, timer.label);
            return;
         // This must match the default branch of createQuery. A kind outside 7 to 10 casts the
         // entity to StopwatchLap, which throws ClassCastException for any other entity class.
         default:
            StopwatchLap lap = (StopwatchLap) entity;
            statement.bindLong(1, lap.id);
            statement.bindLong(2, lap.accumulated);
            statement.bindLong(3, lap.currentLap);
      }
   }
}
