/*
 * Runs one read query against the database held in a CityDao built from AppDatabase_Impl: type 0
 * turns the first column of the first row into a Boolean, any other type maps every row to a
 * CityEntity and returns them in an ArrayList. The cursor is always closed in finally; which step
 * releases the RoomSQLiteQuery depends on the type.
 */
package city;

import android.database.Cursor;

import com.callanix.alarm.timer.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

public final class CityQueryTask implements Callable {
   // 0 checks whether a city exists, anything else lists the cities
   public final int taskType;
   public final CityDao cityDao;
   public final RoomSQLiteQuery query;

   public CityQueryTask(CityDao cityDao, RoomSQLiteQuery query, int taskType) {
      this.taskType = taskType;
      this.cityDao = cityDao;
      this.query = query;
   }

   @Override
   public final Object call() {
      switch (this.taskType) {
         case 0:
            {
               CityDao dao = this.cityDao;
               Cursor cursor = DBUtil.query((AppDatabase_Impl)dao.database, this.query, false, null);

               Boolean exists;
               try {
                  // No row gives false, a count of 0 gives false and any other value, negatives
                  // included, gives true; the query is released right after this single use.
                  if (cursor.moveToFirst()) {
                     int count = cursor.getInt(0);
                     boolean found = true;
                     if (count == 0) {
                        found = false;
                     }

                     exists = found;
                  } else {
                     exists = Boolean.valueOf(false);
                  }
               } finally {
                  cursor.close();
                  this.query.release();
               }

               return exists;
            }
         default:
            {
               Cursor cursor = DBUtil.query((AppDatabase_Impl)this.cityDao.database, this.query, false, null);

               try {
                  // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing
                  // from the result, before any row is read.
                  int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                  int arrayPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrayPosition");
                  int cityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cityName");
                  // getCount only presizes the list; an empty result yields an empty list, never
                  // null.
                  ArrayList cities = new ArrayList(cursor.getCount());

                  while(cursor.moveToNext()) {
                     int id = cursor.getInt(idIndex);
                     int arrayPosition = cursor.getInt(arrayPositionIndex);
                     String cityName = cursor.getString(cityNameIndex);
                     cities.add(new CityEntity(id, arrayPosition, cityName));
                  }

                  return cities;
               } finally {
                  cursor.close();
               }
            }
      }
   }

   @Override
   public void finalize() throws Throwable {
      // Only type 1 releases the query, and only when the task is finalized; type 0 has already
      // released it in call.
      switch (this.taskType) {
         case 1:
            this.query.release();
            return;
         default:
            super.finalize();
      }
   }
}
