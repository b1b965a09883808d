package com.callanix.alarm.timer.db;

import A0.d_2;

import E.C_2;

import app.schema.AppDatabaseOpenDelegate;

import android.content.Context;

import e5.h_2;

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

import app.city.AllCityDao;
import app.stopwatch.work.StopwatchDao;
import app.timer.work.TimerDao;

import w0.i;
import w0.r_2;

public final class AppDatabase_Impl extends AppDatabase {
   public volatile AlarmDaoImpl _alarmDao;
   public volatile AllCityDao _cityDao;
   public volatile CityDao _ringtoneDao;
   public volatile StopwatchDao _stopwatchDao;
   public volatile TimerDao _timerDao;

   @Override
   public final d_2 e(i config) {
      // The open delegate receives the two fixed identity strings along with the configuration.
      C_2 _openCallback = new C_2(config, new AppDatabaseOpenDelegate(this), "bfd70a32a291e11f8c21d7fc3a0c893f", "ca1082055e541c51ba0444dbe65a5ee1");
      Context context = config.a;
      h_2.e(context, "context");
      // Opens the helper through the configured factory with the context and database name taken
      // from config.
      A0.b_2 configuration = new A0.b_2(context, config.b, _openCallback, false);
      return config.c.b(configuration);
   }

   @Override
   public final r_2 d() {
      HashMap shadowTables = new HashMap<>(0);
      HashMap viewTables = new HashMap<>(0);
      // These names must match the tables the schema creates. There are no shadow tables or views.
      return new r_2(this, shadowTables, viewTables, "alarms", "ringtones", "allCity", "stopwatchTable", "timers");
   }

   @Override
   public final List f(LinkedHashMap autoMigrationSpecs) {
      // No automatic migrations are supplied, whatever specs are passed in.
      return new ArrayList<>();
   }

   @Override
   public final Map i() {
      // Every DAO maps to an empty list, so none needs a type converter.
      HashMap _typeConvertersMap = new HashMap<>();
      _typeConvertersMap.put(AlarmDaoImpl.class, Collections.emptyList());
      _typeConvertersMap.put(AllCityDao.class, Collections.emptyList());
      _typeConvertersMap.put(CityDao.class, Collections.emptyList());
      _typeConvertersMap.put(StopwatchDao.class, Collections.emptyList());
      _typeConvertersMap.put(TimerDao.class, Collections.emptyList());
      return _typeConvertersMap;
   }

   @Override
   public final Set h() {
      return new HashSet<>();
   }

   @Override
   public final AlarmDaoImpl alarmDao() {
      // Double-checked creation. The volatile field makes the unlocked read safe, and the lock
      // ensures at most one DAO per database instance.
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
   public final CityDao ringtoneDao() {
      // Same double-checked creation as alarmDao.
      if (this._ringtoneDao != null) {
         return this._ringtoneDao;
      } else {
         CityDao dao;
         synchronized (this) {
            if (this._ringtoneDao == null) {
               this._ringtoneDao = new CityDao(this);
            }

            dao = this._ringtoneDao;
         }

         return dao;
      }
   }

   @Override
   public final AllCityDao cityDao() {
      // Same double-checked creation as alarmDao.
      if (this._cityDao != null) {
         return this._cityDao;
      } else {
         AllCityDao dao;
         synchronized (this) {
            if (this._cityDao == null) {
               this._cityDao = new AllCityDao(this);
            }

            dao = this._cityDao;
         }

         return dao;
      }
   }

   @Override
   public final StopwatchDao stopwatchDao() {
      // Same double-checked creation as alarmDao.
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
      // Same double-checked creation as alarmDao.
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
}
