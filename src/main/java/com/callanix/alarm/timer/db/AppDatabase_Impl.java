/*
 * The Room implementation behind AppDatabase. It builds the SQLite open helper around an
 * AppDatabaseOpenDelegate, registers the five tables with the invalidation tracker, and creates
 * each DAO lazily, once, under double-checked locking. clearAllTables empties every table in one
 * transaction, then checkpoints the WAL and vacuums. The dispatch methods forward create, open and
 * destructive-migration events to the registered callbacks; on open, the database is recorded and
 * invalidation tracking started before any callback runs.
 */
package com.callanix.alarm.timer.db;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.RoomOpenHelper;

import app.schema.AppDatabaseOpenDelegate;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import alarm.AlarmDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import city.CityDao;

import ringtone.RingtoneDao;
import app.stopwatch.work.StopwatchDao;
import app.timer.work.TimerDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

public final class AppDatabase_Impl extends AppDatabase {
   /**
    * The DAO fields are volatile because the accessors read them outside the lock; this keeps a
    * DAO written by one thread visible to the others.
    */
   public volatile AlarmDaoImpl _alarmDao;
   public volatile CityDao _cityDao;
   public volatile RingtoneDao _ringtoneDao;
   public volatile StopwatchDao _stopwatchDao;
   public volatile TimerDao _timerDao;

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // RoomOpenHelper compares these two schema hash strings with the identity stored in the
      // database file to detect a schema mismatch.
      RoomOpenHelper _openCallback = new RoomOpenHelper(config, new AppDatabaseOpenDelegate(this), "bfd70a32a291e11f8c21d7fc3a0c893f", "ca1082055e541c51ba0444dbe65a5ee1");
      Context context = config.context;
      Intrinsics.checkNotNullParameter(context, "context");
      SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false);
      // The factory from the configuration decides which SQLite helper implementation opens the
      // file.
      return config.sqliteOpenHelperFactory.create(configuration);
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      HashMap shadowTables = new HashMap<>(0);
      HashMap viewTables = new HashMap<>(0);
      // No shadow or view tables are used. These five names must match the entity tables so that
      // observers are told when writes touch them.
      return new InvalidationTracker(this, shadowTables, viewTables, "alarms", "ringtones", "allCity", "stopwatchTable", "timers");
   }

   @Override
   public final List getAutoMigrations(Map autoMigrationSpecs) {
      // No automatic migrations are declared, and no auto-migration specs are required below.
      return new ArrayList<>();
   }

   @Override
   public final Map getRequiredTypeConverters() {
      HashMap _typeConvertersMap = new HashMap<>();
      // Each DAO is registered with an empty list, meaning none of them needs a type converter.
      _typeConvertersMap.put(AlarmDaoImpl.class, Collections.emptyList());
      _typeConvertersMap.put(RingtoneDao.class, Collections.emptyList());
      _typeConvertersMap.put(CityDao.class, Collections.emptyList());
      _typeConvertersMap.put(StopwatchDao.class, Collections.emptyList());
      _typeConvertersMap.put(TimerDao.class, Collections.emptyList());
      return _typeConvertersMap;
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
   }

   @Override
   public final AlarmDaoImpl alarmDao() {
      // Fast path without locking. The locked path checks again, so two threads that both see null
      // still create only one DAO; the other four accessors follow the same pattern.
      if (this._alarmDao != null) {
         return this._alarmDao;
      } else {
         AlarmDaoImpl dao;
         synchronized (this) {
            if (this._alarmDao == null) {
               this._alarmDao = new AlarmDaoImpl(this);
            }

            dao = this._alarmDao;
         }

         return dao;
      }
   }

   @Override
   public final RingtoneDao ringtoneDao() {
      if (this._ringtoneDao != null) {
         return this._ringtoneDao;
      } else {
         RingtoneDao dao;
         synchronized (this) {
            if (this._ringtoneDao == null) {
               this._ringtoneDao = new RingtoneDao(this);
            }

            dao = this._ringtoneDao;
         }

         return dao;
      }
   }

   @Override
   public final CityDao cityDao() {
      if (this._cityDao != null) {
         return this._cityDao;
      } else {
         CityDao dao;
         synchronized (this) {
            if (this._cityDao == null) {
               this._cityDao = new CityDao(this);
            }

            dao = this._cityDao;
         }

         return dao;
      }
   }

   @Override
   public final StopwatchDao stopwatchDao() {
      if (this._stopwatchDao != null) {
         return this._stopwatchDao;
      } else {
         StopwatchDao dao;
         synchronized (this) {
            if (this._stopwatchDao == null) {
               this._stopwatchDao = new StopwatchDao(this);
            }

            dao = this._stopwatchDao;
         }

         return dao;
      }
   }

   @Override
   public final TimerDao timerDao() {
      if (this._timerDao != null) {
         return this._timerDao;
      } else {
         TimerDao dao;
         synchronized (this) {
            if (this._timerDao == null) {
               this._timerDao = new TimerDao(this);
            }

            dao = this._timerDao;
         }

         return dao;
      }
   }

   @Override
   public final void clearAllTables() {
      // Throws on the main thread, since deleting every row and vacuuming can block.
      super.assertNotMainThread();
      androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         // All five deletes share one transaction. If any fails, setTransactionSuccessful is
         // skipped, so endTransaction rolls back and no table is left half cleared.
         super.beginTransaction();
         _db.execSQL("DELETE FROM `alarms`");
         _db.execSQL("DELETE FROM `ringtones`");
         _db.execSQL("DELETE FROM `allCity`");
         _db.execSQL("DELETE FROM `stopwatchTable`");
         _db.execSQL("DELETE FROM `timers`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // These steps run in finally, so they happen even after a failed delete. A full
         // checkpoint writes the WAL back into the main file. VACUUM runs only when no transaction
         // is open on the connection, because SQLite refuses VACUUM inside one.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   // Called by AppDatabaseOpenDelegate, which stands outside RoomDatabase's protected members.
   public final void dispatchOnCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      if (this.mCallbacks != null) {
         for (androidx.room.RoomDatabase.Callback callback : this.mCallbacks) {
            callback.onCreate(db);
         }
      }
   }

   public final void dispatchOnOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
      // The database is stored and invalidation tracking started before the onOpen callbacks, so a
      // callback that queries sees a fully initialised instance.
      this.mDatabase = db;
      internalInitInvalidationTracker(db);
      if (this.mCallbacks != null) {
         for (androidx.room.RoomDatabase.Callback callback : this.mCallbacks) {
            callback.onOpen(db);
         }
      }
   }

   /**
    * Each registered callback is told about a destructive migration, in list order; nothing
    * happens when no callbacks are registered.
    */
   public final void dispatchOnDestructiveMigration(androidx.sqlite.db.SupportSQLiteDatabase db) {
      if (this.mCallbacks != null) {
         for (androidx.room.RoomDatabase.Callback callback : this.mCallbacks) {
            callback.onDestructiveMigration(db);
         }
      }
   }
}
