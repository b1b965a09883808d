package com.callanix.alarm.timer.db;

import app.db.EmojiDeleter;

import alarm.AlarmDaoImpl;

import app.city.AllCityDao;
import app.stopwatch.work.StopwatchDao;
import app.timer.work.TimerDao;

import city.CityDao;

import w0.w_2;

/**
 * One DAO accessor per table. INSTANCE is volatile so an instance published by one thread is fully
 * visible to others.
 */
public abstract class AppDatabase extends w_2 {
   public static volatile AppDatabase INSTANCE;
   public static final EmojiDeleter Companion = new EmojiDeleter();

   public abstract AlarmDaoImpl alarmDao();

   public abstract CityDao ringtoneDao();

   public abstract AllCityDao cityDao();

   public abstract StopwatchDao stopwatchDao();

   public abstract TimerDao timerDao();
}
