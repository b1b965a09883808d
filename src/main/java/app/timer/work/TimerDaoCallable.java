/*
 * Wraps a single insert, delete or update of one TimerEntity in a begin/end transaction on the
 * DAO's database, as the Callable that TimerDao.update passes to RoomCoroutines.
 */
package app.timer.work;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one timer write inside its own transaction: kind 0 inserts (returns the new row id),
 * 1 deletes, 2 updates.
 */
public final class TimerDaoCallable implements Callable {
   public final TimerDao dao;
   public final TimerEntity timer;
   public final int kind;

   public TimerDaoCallable(TimerDao dao, TimerEntity timer, int kind) {
      this.dao = dao;
      this.timer = timer;
      this.kind = kind;
   }

   @Override
   public final Object call() {
      RoomDatabase database = this.dao.database;
      database.beginTransaction();
      try {
         Object result;
         switch (this.kind) {
            case 0:
               result = this.dao.insertionAdapter.insertAndReturnId(this.timer);
               break;
            case 1:
               this.dao.deleteAdapter.handle(this.timer);
               result = Unit.INSTANCE;
               break;
            // Any kind other than 0 and 1 performs an update.
            default:
               this.dao.updateAdapter.handle(this.timer);
               result = Unit.INSTANCE;
               break;
         }
         // Marked successful only after the write returns; if the write throws, endTransaction
         // runs without this mark and the write is rolled back.
         database.setTransactionSuccessful();
         return result;
      } finally {
         database.endTransaction();
      }
   }
}
