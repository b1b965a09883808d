/*
 * Performs one write for a CityEntity through a CityDao built from AppDatabase_Impl, inside a
 * transaction: type 0 inserts through the TableInsertionAdapter in adapter and returns the new row
 * id, any other type passes the city to the TableWriteAdapter in queryHelper and returns
 * Unit.INSTANCE.
 */
package city;

import adapters.TableInsertionAdapter;

import alarm.TableWriteAdapter;

import com.callanix.alarm.timer.db.AppDatabase_Impl;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class CityTask implements Callable {
   // 0 inserts the city, anything else runs the write adapter
   public final int taskType;
   public final CityEntity city;
   public final CityDao cityDao;

   public CityTask(CityDao cityDao, CityEntity city, int taskType) {
      this.taskType = taskType;
      this.city = city;
      this.cityDao = cityDao;
   }

   @Override
   public final Object call() {
      switch (this.taskType) {
         case 0:
            {
               CityDao dao = this.cityDao;
               RoomDatabase database = (AppDatabase_Impl)dao.database;
               // The transaction is marked successful only after the adapter returns;
               // endTransaction in finally then commits, or rolls back when the adapter threw, and
               // the exception propagates from call.
               database.beginTransaction();

               Long id;
               try {
                  id = ((TableInsertionAdapter)dao.adapter).insertAndReturnId(this.city);
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }

               return id;
            }
         default:
            {
               CityDao dao = this.cityDao;
               RoomDatabase database = (AppDatabase_Impl)dao.database;
               database.beginTransaction();

               try {
                  ((TableWriteAdapter)dao.queryHelper).handle(this.city);
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }

               return Unit.INSTANCE;
            }
      }
   }
}
