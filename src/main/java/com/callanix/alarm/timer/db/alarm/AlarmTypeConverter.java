/*
 * Converts the repeat-day list to and from a JSON string with one shared Gson instance; both
 * directions go through ArrayList.
 */
package com.callanix.alarm.timer.db.alarm;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Room type converter of the alarms table: repeatDays (Calendar.DAY_OF_WEEK values) as Gson JSON,
 * e.g. [1,2,3]. The Calendar column is converted inline through its epoch millis.
 */
public final class AlarmTypeConverter {
   public final Gson gson = new Gson();

   // A null list gives null
   public final String toJson(List<?> value) {
      return value == null ? null : this.gson.toJson(new ArrayList<>(value));
   }

   // A null string gives null; the parsed list is copied into a new ArrayList
   public final ArrayList parseRepeatDays(String value) {
      if (value == null) {
         return null;
      }
      // The type token keeps the element type as Integer, so "[1,7]" parses to [1, 7]. Gson parses
      // the JSON text null to null, which the next line also returns as null.
      List<Integer> days = this.gson.fromJson(value, new RepeatDaysTypeToken().getType());
      return days == null ? null : new ArrayList<>(days);
   }
}
