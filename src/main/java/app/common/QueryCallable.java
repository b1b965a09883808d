/*
 * Reads every row of a prepared Room query into TimerEntity objects, looking up the six column
 * indexes once before the loop. The kind field decides both the shape of the result and when the
 * query is released. For kinds 14 and 15 the query is released after each call. For kind 13 it is
 * released only at finalization, so that callable can run the same query repeatedly.
 */
package app.common;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.timer.work.TimerDao;
import app.timer.work.TimerEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a timers query and maps the rows to TimerEntity. Kind 13 (the LiveData of TimersFragment)
 * returns every row and releases its query when finalized; kind 14 returns every row and kind 15
 * the first row or null, both releasing the query after the call.
 */
public final class QueryCallable implements Callable {
   public final TimerDao dao;
   public final int kind;
   public final RoomSQLiteQuery query;

   public QueryCallable(TimerDao dao, int kind, RoomSQLiteQuery query) {
      this.dao = dao;
      this.kind = kind;
      this.query = query;
   }

   @Override
   public final Object call() {
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
      try {
         // A missing column throws before any row is read, and the finally block still closes the
         // cursor.
         int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int totalDurationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "totalDuration");
         int runningTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "runningTime");
         int isRunningColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isRunning");
         int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
         int labelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "label");
         ArrayList<TimerEntity> timers = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            // isRunning is stored as an integer, and any non-zero value reads as true.
            timers.add(new TimerEntity(cursor.getInt(idColumn), cursor.getLong(totalDurationColumn), cursor.getLong(runningTimeColumn),
                  cursor.getInt(isRunningColumn) != 0, cursor.getLong(startTimeColumn), cursor.getString(labelColumn)));
         }
         if (this.kind == 15) {
            // Kind 15 gives null on an empty result, where the other kinds give an empty list.
            return timers.isEmpty() ? null : timers.get(0);
         }
         return timers;
      } finally {
         cursor.close();
         if (this.kind != 13) {
            this.query.release();
         }
      }
   }

   @Override
   protected void finalize() throws Throwable {
      if (this.kind == 13) {
         this.query.release();
      }
      super.finalize();
   }
}
