/*
 * Reads every row of a stopwatchTable query into a list of StopwatchLap, finding the columns by
 * name so that their order in the query does not matter. kind decides when the RoomSQLiteQuery is
 * released. With 0, the query survives repeated calls and is released only when this object is
 * finalized. With any other value, it is released at the end of the call.
 */
package app.stopwatch.work;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a stopwatchTable query and maps the rows to StopwatchLap. Kind 0 (the LiveData of the
 * stopwatch screen) releases its query when finalized, kind 1 right after the call.
 */
public final class StopwatchDaoCallable implements Callable {
   public final StopwatchDao dao;
   public final RoomSQLiteQuery query;
   public final int kind;

   public StopwatchDaoCallable(StopwatchDao dao, RoomSQLiteQuery query, int kind) {
      this.dao = dao;
      this.query = query;
      this.kind = kind;
   }

   @Override
   public final Object call() {
      // false asks DBUtil not to copy the cursor into memory first, and null passes no
      // cancellation signal.
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
      try {
         // A missing column throws IllegalArgumentException before any row is read. The cursor is
         // still closed by the finally block.
         int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int accumulatedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "accumulated");
         int currentLapColumn = CursorUtil.getColumnIndexOrThrow(cursor, "currentLap");
         // The list is presized to the row count, so adding rows never grows it.
         ArrayList<StopwatchLap> laps = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            // id is read as an int, while accumulated and currentLap are read as long millisecond
            // values.
            laps.add(new StopwatchLap(cursor.getInt(idColumn), cursor.getLong(accumulatedColumn), cursor.getLong(currentLapColumn)));
         }
         return laps;
      } finally {
         cursor.close();
         if (this.kind != 0) {
            this.query.release();
         }
      }
   }

   @Override
   protected void finalize() throws Throwable {
      if (this.kind == 0) {
         this.query.release();
      }
      super.finalize();
   }
}
