/*
 * Holds one timer row as an immutable id plus mutable fields, with value semantics. equals,
 * hashCode and toString cover all six fields, so two entities with the same contents compare
 * equal. The timer actions change an instance in place and then pass it back to the DAO.
 */
package app.timer.work;

import kotlin.jvm.internal.Intrinsics;

/**
 * A timer row (table timers). Times are in milliseconds: runningTime is what ran before the
 * current start, startTime the epoch time of the last start, so a running timer ends at
 * startTime + totalDuration - runningTime.
 */
public final class TimerEntity {
   public final int id;
   public long totalDuration;
   public long runningTime;
   public boolean isRunning;
   public long startTime;
   public String label;

   public TimerEntity(int id, long totalDuration, long runningTime, boolean isRunning, long startTime, String label) {
      // A null label throws NullPointerException here.
      Intrinsics.checkNotNullParameter(label, "label");
      this.id = id;
      this.totalDuration = totalDuration;
      this.runningTime = runningTime;
      this.isRunning = isRunning;
      this.startTime = startTime;
      this.label = label;
   }

   // A field-by-field copy, so a row can be changed without touching the adapter's item
   public static TimerEntity copy(TimerEntity timer) {
      return new TimerEntity(timer.id, timer.totalDuration, timer.runningTime, timer.isRunning, timer.startTime, timer.label);
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      }
      if (!(object instanceof TimerEntity)) {
         return false;
      }
      TimerEntity other = (TimerEntity) object;
      // Every field takes part, including the mutable ones, so an entity changed after being
      // stored in a hash set or map no longer matches its old hash.
      return this.id == other.id && this.totalDuration == other.totalDuration && this.runningTime == other.runningTime
            && this.isRunning == other.isRunning && this.startTime == other.startTime && this.label.equals(other.label);
   }

   @Override
   public final int hashCode() {
      // A fold with multiplier 31 in field order; reordering these lines changes every hash value.
      int result = Integer.hashCode(this.id);
      result = result * 31 + Long.hashCode(this.totalDuration);
      result = result * 31 + Long.hashCode(this.runningTime);
      result = result * 31 + Boolean.hashCode(this.isRunning);
      result = result * 31 + Long.hashCode(this.startTime);
      return result * 31 + this.label.hashCode();
   }

   @Override
   public final String toString() {
      return "TimerEntity(id=" + this.id + ", totalDuration=" + this.totalDuration + ", runningTime=" + this.runningTime
            + ", isRunning=" + this.isRunning + ", startTime=" + this.startTime + ", label=" + this.label + ")";
   }
}
