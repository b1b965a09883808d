/*
 * Supplies Room's open helper with the SQL for schema version 1 and forwards lifecycle events to
 * AppDatabase_Impl. Room calls createAllTables on a new database file and dropAllTables during a
 * destructive migration, then onCreate or onOpen. The pre- and post-migrate hooks wrap any
 * migration.
 */
package app.schema;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.callanix.alarm.timer.db.AppDatabase_Impl;

/**
 * Creates, drops and opens the five tables of "alarm_database" (schema version 1).
 */
public final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
   public final AppDatabase_Impl database;

   public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
      // Room compares this version with the one stored in the database file to decide whether a
      // migration or a recreation is needed.
      super(1);
      this.database = database;
   }

   @Override
   public void createAllTables(SupportSQLiteDatabase db) {
      // Booleans and times are stored as INTEGER and repeatDays as TEXT. ringtone and ringtoneName
      // are the only nullable columns in this table.
      db.execSQL("CREATE TABLE IF NOT EXISTS `alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `timeHour` INTEGER NOT NULL, `timeMinute` INTEGER NOT NULL, `repeating` INTEGER NOT NULL, `repeatDays` TEXT NOT NULL, `label` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `ringtone` TEXT, `ringtoneName` TEXT, `volume` INTEGER NOT NULL, `vibrate` INTEGER NOT NULL, `vibrationPattern` INTEGER NOT NULL, `snoozeInterval` INTEGER NOT NULL, `maximumSnooze` INTEGER NOT NULL, `snoozeEnabled` INTEGER NOT NULL, `currentSnooze` INTEGER NOT NULL)");
      db.execSQL("CREATE TABLE IF NOT EXISTS `ringtones` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `uri` TEXT NOT NULL)");
      db.execSQL("CREATE TABLE IF NOT EXISTS `allCity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `arrayPosition` INTEGER NOT NULL, `cityName` TEXT NOT NULL)");
      db.execSQL("CREATE TABLE IF NOT EXISTS `stopwatchTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accumulated` INTEGER NOT NULL, `currentLap` INTEGER NOT NULL)");
      db.execSQL("CREATE TABLE IF NOT EXISTS `timers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `totalDuration` INTEGER NOT NULL, `runningTime` INTEGER NOT NULL, `isRunning` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `label` TEXT NOT NULL)");
      // room_master_table is not dropped in dropAllTables. IF NOT EXISTS and INSERT OR REPLACE let
      // this step run again over an existing table.
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // Room stores the schema identity hash in row 42 and checks it on open, to detect a schema
      // that changed without a version change.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bfd70a32a291e11f8c21d7fc3a0c893f')");
   }

   @Override
   public void dropAllTables(SupportSQLiteDatabase db) {
      db.execSQL("DROP TABLE IF EXISTS `alarms`");
      db.execSQL("DROP TABLE IF EXISTS `ringtones`");
      db.execSQL("DROP TABLE IF EXISTS `allCity`");
      db.execSQL("DROP TABLE IF EXISTS `stopwatchTable`");
      db.execSQL("DROP TABLE IF EXISTS `timers`");
      // Callbacks are told about the destructive migration only after all five tables have been
      // dropped.
      database.dispatchOnDestructiveMigration(db);
   }

   @Override
   public void onCreate(SupportSQLiteDatabase db) {
      database.dispatchOnCreate(db);
   }

   @Override
   public void onOpen(SupportSQLiteDatabase db) {
      database.dispatchOnOpen(db);
   }

   @Override
   public void onPreMigrate(SupportSQLiteDatabase db) {
      // None of these tables is created as a virtual FTS table, so no sync triggers of this app's
      // own are expected here.
      DBUtil.dropFtsSyncTriggers(db);
   }

   @Override
   public void onPostMigrate(SupportSQLiteDatabase db) {
   }

   @Override
   public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
      return new RoomOpenHelper.ValidationResult(true, null);
   }
}
