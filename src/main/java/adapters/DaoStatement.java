/*
 * Supplies the SQL text for a reusable Room statement. The kind given at construction fixes which
 * DELETE it returns, and callers bind the placeholder before they execute it.
 */
package adapters;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A shared statement chosen by kind: 12 deletes a city by name (one string argument), 14 deletes
 * a ringtone by id (one long argument), 15 deletes every stopwatch lap. Kind 11 is created and
 * never run.
 */
public final class DaoStatement extends SharedSQLiteStatement {
   public final int kind;

   public DaoStatement(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch (this.kind) {
         case 12:
            return "DELETE FROM allCity WHERE cityName = ?";
         case 14:
            return "DELETE FROM ringtones WHERE id = ?";
         case 15:
            return "DELETE FROM stopwatchTable";
         default:
            // Every kind other than 12, 14 and 15 ends here and deletes one city row by its id.
            return "DELETE FROM allCity WHERE id = ?";
      }
   }
}
