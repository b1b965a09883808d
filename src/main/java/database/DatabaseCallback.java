/*
 * Overrides none of RoomDatabase.Callback's hooks, so onCreate and onOpen keep their empty
 * defaults; the context is only stored.
 */
package database;

import android.content.Context;

import androidx.room.RoomDatabase;

/**
 * The callback SingletonProvider adds to the database builder. The tables start empty: it adds
 * nothing to Room's default behaviour.
 */
public final class DatabaseCallback extends RoomDatabase.Callback {
   public final Context context;

   public DatabaseCallback(Context context) {
      this.context = context;
   }
}
