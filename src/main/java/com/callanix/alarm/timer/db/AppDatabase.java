/*
 * Declares the Room database with five DAO accessors: alarms, ringtones, cities, stopwatch and
 * timers. INSTANCE is volatile, so a value written by one thread is seen by the others; Companion
 * is exposed alongside it.
 */
package com.callanix.alarm.timer.db;

import storage.AppDatabaseCompanion;

import alarm.AlarmDaoImpl;

import ringtone.RingtoneDao;
import app.stopwatch.work.StopwatchDao;
import app.timer.work.TimerDao;

import city.CityDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
   public static volatile AppDatabase INSTANCE;
   public static final AppDatabaseCompanion Companion = new AppDatabaseCompanion();

   public abstract AlarmDaoImpl alarmDao();

   public abstract RingtoneDao ringtoneDao();

   public abstract CityDao cityDao();

   public abstract StopwatchDao stopwatchDao();

   public abstract TimerDao timerDao();
}
