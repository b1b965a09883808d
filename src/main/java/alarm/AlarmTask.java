/*
 * Runs one write on AlarmDaoImpl inside a database transaction, chosen by taskType: insert,
 * writeAdapter or updateAdapter. Each branch begins a transaction, marks it successful only after
 * the adapter returns and ends it in finally, so an exception rolls the write back and propagates
 * from call.
 */
package alarm;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class AlarmTask implements Callable {
   // 0 inserts the alarm, 1 runs the write adapter, anything else runs the update adapter
   public final int taskType;
   public final AlarmEntity alarm;
   public final AlarmDaoImpl alarmDao;

   public AlarmTask(AlarmDaoImpl alarmDao, AlarmEntity alarm, int taskType) {
      this.taskType = taskType;
      this.alarmDao = alarmDao;
      this.alarm = alarm;
   }

   @Override
   public final Object call() {
      switch (this.taskType) {
         case 0:
            {
               AlarmDaoImpl dao = this.alarmDao;
               RoomDatabase database = dao.database;
               database.beginTransaction();

               Long id;
               try {
                  // insertAndReturnId yields the new row id, returned boxed as Long; the other
                  // branches return Unit.INSTANCE.
                  id = dao.insertionAdapter.insertAndReturnId(this.alarm);
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }

               return id;
            }
         case 1:
            {
               AlarmDaoImpl dao = this.alarmDao;
               RoomDatabase database = dao.database;
               database.beginTransaction();

               try {
                  dao.writeAdapter.handle(this.alarm);
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }

               return Unit.INSTANCE;
            }
         default:
            {
               AlarmDaoImpl dao = this.alarmDao;
               RoomDatabase database = dao.database;
               database.beginTransaction();

               try {
                  // Any taskType other than 0 and 1, negatives included, lands here.
                  dao.updateAdapter.handle(this.alarm);
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }

               return Unit.INSTANCE;
            }
      }
   }
}
