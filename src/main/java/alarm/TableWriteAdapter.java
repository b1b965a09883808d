/*
 * Backs Room's delete and update calls for alarms, cities, ringtones and timers. The kind set at
 * construction picks one statement in createQuery, and Room then calls bind once for each entity
 * handed to the adapter. bind copies that entity's fields into the placeholders. Update kinds bind
 * every column and then the id again, so an update never moves a row to a different id.
 */
package alarm;

import city.CityEntity;
import ringtone.RingtoneEntity;
import app.timer.work.TimerEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * One adapter serves deletes and updates on several tables. createQuery and bind must use the same
 * kind numbering, or parameters go to the wrong columns.
 */
public final class TableWriteAdapter extends EntityDeletionOrUpdateAdapter {
    // selects which delete or update statement this adapter runs
    public final int kind;

    public TableWriteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // 0 deletes an alarm, 1 deletes a city, 2 updates a city, 3 updates a ringtone, 4 deletes
        // a timer, and any other value updates a timer.
        switch (this.kind) {
            case 0:
                // Deletes match on id alone. An id that is not in the table affects zero rows and
                // raises no error.
                return "DELETE FROM `alarms` WHERE `id` = ?";
            case 1:
                return "DELETE FROM `allCity` WHERE `id` = ?";
            case 2:
                // The last placeholder is the WHERE id. bind passes the entity's id to both the
                // SET and the WHERE, so the row keeps its id. OR ABORT fails the statement on a
                // constraint violation.
                return "UPDATE OR ABORT `allCity` SET `id` = ?,`arrayPosition` = ?,`cityName` = ? WHERE `id` = ?";
            case 3:
                // Four placeholders, filled in the same order by the kind 3 branch of bind.
                return "UPDATE OR ABORT `ringtones` SET `id` = ?,`title` = ?,`uri` = ? WHERE `id` = ?";
            case 4:
                return "DELETE FROM `timers` WHERE `id` = ?";
            default:
                // Seven placeholders: six columns, then the id of the row to change, matching the
                // default branch of bind.
                return "UPDATE OR ABORT `timers` SET `id` = ?,`totalDuration` = ?,`runningTime` = ?,`isRunning` = ?,`startTime` = ?,`label` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Each case casts the entity to the class its statement targets. An entity of another
        // class throws ClassCastException before anything is bound.
        switch (this.kind) {
            case 0:
                // Delete kinds bind only the id.
                AlarmEntity deletedAlarm = (AlarmEntity) entity;
                statement.bindLong(1, deletedAlarm.id);
                return;
            case 1:
                CityEntity deletedCity = (CityEntity) entity;
                statement.bindLong(1, deletedCity.id);
                return;
            case 2:
                CityEntity updatedCity = (CityEntity) entity;
                statement.bindLong(1, updatedCity.id);
                statement.bindLong(2, updatedCity.arrayPosition);
                statement.bindString(3, updatedCity.cityName);
                // Example: a city with id 5, position 2 and name Oslo binds 5, 2, Oslo, 5, so the
                // row with id 5 is rewritten in place.
                statement.bindLong(4, updatedCity.id);
                return;
            case 3:
                RingtoneEntity updatedRingtone = (RingtoneEntity) entity;
                statement.bindLong(1, updatedRingtone.id);
                statement.bindString(2, updatedRingtone.title);
                statement.bindString(3, updatedRingtone.uri);
                // A ringtone with id 3 binds 3, its title, its uri, then 3, and changes only the
                // row whose id is 3.
                statement.bindLong(4, updatedRingtone.id);
                return;
            case 4:
                TimerEntity deletedTimer = (TimerEntity) entity;
                statement.bindLong(1, deletedTimer.id);
                return;
            // Any kind above 4 or below 0 lands here and treats the entity as a timer to update.
            default:
                TimerEntity updatedTimer = (TimerEntity) entity;
                statement.bindLong(1, updatedTimer.id);
                statement.bindLong(2, updatedTimer.totalDuration);
                statement.bindLong(3, updatedTimer.runningTime);
                // isRunning is stored as 1 or 0.
                statement.bindLong(4, updatedTimer.isRunning ? 1 : 0);
                statement.bindLong(5, updatedTimer.startTime);
                statement.bindString(6, updatedTimer.label);
                // The same id is bound again for the WHERE clause.
                statement.bindLong(7, updatedTimer.id);
                return;
        }
    }
}
