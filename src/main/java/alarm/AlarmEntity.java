/*
 * Models one stored alarm: a Calendar time with the hour and minute taken from it, repeat days,
 * label, ringtone, volume, vibration and snooze settings. Every instance is made by the full
 * constructor, which requires non-null time, repeatDays and label, limits volume to 0..100 and
 * always recomputes timeHour and timeMinute from time. The bit-mask constructor and copy both feed
 * that constructor, filling chosen arguments from defaults or from an existing alarm. equals,
 * hashCode and toString cover all seventeen fields, so alarms differing only in currentSnooze are
 * unequal.
 */
package alarm;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.List;


public final class AlarmEntity {
   public final int id;
   public int timeHour;
   public int timeMinute;
   /**
    * Mutable and held by reference; timeHour and timeMinute are read from it once in the
    * constructor, so later changes to this Calendar do not reach them.
    */
   public Calendar time;
   public final boolean repeating;
   public final List<Integer> repeatDays;
   public final String label;
   public boolean enabled;
   /**
    * ringtone and ringtoneName may be null, unlike time, repeatDays and label; hashCode counts a
    * null string as 0.
    */
   public final String ringtone;
   public final String ringtoneName;
   public final int volume;
   public final boolean vibrate;
   public final int vibrationPattern;
   public final int snoozeInterval;
   public final int maximumSnooze;
   public final boolean snoozeEnabled;
   public int currentSnooze;

   // Each set bit in defaults replaces the matching argument with its default value
   public AlarmEntity(int id, Calendar time, boolean repeating, List<Integer> repeatDays, String label, boolean enabled, String ringtone, String ringtoneName, int volume, boolean vibrate, int vibrationPattern, int snoozeInterval, int maximumSnooze, boolean snoozeEnabled, int currentSnooze, int defaults) {
      // Bits by argument: 1 id, 2 time, 0x10 repeating, 0x20 repeatDays, 0x40 label, 0x80 enabled,
      // 0x100 ringtone, 0x200 ringtoneName, 0x400 volume, 0x800 vibrate, 0x1000 vibrationPattern,
      // 0x2000 snoozeInterval, 0x4000 maximumSnooze, 0x8000 snoozeEnabled, 0x10000 currentSnooze.
      // An argument whose bit is clear passes through unchanged, so a null time, repeatDays or
      // label then fails the full constructor's checks.
      this((defaults & 1) != 0 ? 0 : id,
            (defaults & 2) != 0 ? nextHourTime() : time,
            Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
            Calendar.getInstance().get(Calendar.MINUTE),
            (defaults & 0x10) != 0 ? true : repeating,
            (defaults & 0x20) != 0 ? CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5, 6, 7}) : repeatDays,
            (defaults & 0x40) != 0 ? "" : label,
            (defaults & 0x80) != 0 ? true : enabled,
            (defaults & 0x100) != 0 ? "Default" : ringtone,
            (defaults & 0x200) == 0 ? ringtoneName : "Default",
            (defaults & 0x400) != 0 ? 100 : volume,
            (defaults & 0x800) != 0 ? true : vibrate,
            (defaults & 0x1000) != 0 ? 0 : vibrationPattern,
            (defaults & 0x2000) != 0 ? 3 : snoozeInterval,
            (defaults & 0x4000) != 0 ? 3 : maximumSnooze,
            (defaults & 0x8000) != 0 ? true : snoozeEnabled,
            (defaults & 0x10000) == 0 ? currentSnooze : 0);
   }

   // An alarm with every default: next full hour, every day, enabled, ringtone "Default"
   public AlarmEntity() {
      // 0x1FFFF sets bits 0 to 16, covering every bit tested above, so each placeholder here is
      // replaced: id 0, label "", volume 100, vibration on with pattern 0, snooze on with interval
      // 3 and maximum 3, currentSnooze 0.
      this(0, null, false, null, null, false, null, null, 0, false, 0, 0, 0, false, 0, 0x1FFFF);
   }

   /**
    * Fields are assigned before the volume check, but a failing check throws, so no instance with
    * an out-of-range volume is returned.
    */
   public AlarmEntity(int id, Calendar time, int timeHour, int timeMinute, boolean repeating, List<Integer> repeatDays, String label, boolean enabled, String ringtone, String ringtoneName, int volume, boolean vibrate, int vibrationPattern, int snoozeInterval, int maximumSnooze, boolean snoozeEnabled, int currentSnooze) {
      Intrinsics.checkNotNullParameter(time, "time");
      Intrinsics.checkNotNullParameter(repeatDays, "repeatDays");
      Intrinsics.checkNotNullParameter(label, "label");
      this.id = id;
      this.time = time;
      this.timeHour = timeHour;
      this.timeMinute = timeMinute;
      this.repeating = repeating;
      this.repeatDays = repeatDays;
      this.label = label;
      this.enabled = enabled;
      this.ringtone = ringtone;
      this.ringtoneName = ringtoneName;
      this.volume = volume;
      this.vibrate = vibrate;
      this.vibrationPattern = vibrationPattern;
      this.snoozeInterval = snoozeInterval;
      this.maximumSnooze = maximumSnooze;
      this.snoozeEnabled = snoozeEnabled;
      this.currentSnooze = currentSnooze;
      boolean outOfRange;
      // Accepts 0 through 100 inclusive: 100 passes, while 101 and -1 both throw.
      if (volume >= 0 && volume < 101) {
         outOfRange = false;
      } else {
         outOfRange = true;
      }

      if (outOfRange) {
         throw new IllegalArgumentException("Value must not exceed 100");
      } else {
         // Whatever hour and minute were passed in are replaced with these values.
         this.timeHour = time.get(Calendar.HOUR_OF_DAY);
         this.timeMinute = this.time.get(Calendar.MINUTE);
      }
   }

   // The start of the next hour from now
   private static Calendar nextHourTime() {
      Calendar instance = Calendar.getInstance();
      // Calendar.add carries into the date, so at 23:40 this gives 00:00 on the next day; only the
      // minute is then reset, seconds and milliseconds stay as read.
      instance.add(Calendar.HOUR_OF_DAY, 1);
      instance.set(Calendar.MINUTE, 0);
      return instance;
   }

   // Copies the alarm; bit 2 of defaults keeps its time, bit 128 keeps its enabled flag
   public static AlarmEntity copy(AlarmEntity alarm, Calendar time, boolean enabled, int defaults) {
      // Every field other than time and enabled comes from alarm, and other bits in defaults are
      // ignored. The repeatDays list, and the Calendar when bit 2 is set, are the same objects as
      // in alarm, so mutating them affects both alarms.
      int id = alarm.id;
      if ((defaults & 2) != 0) {
         time = alarm.time;
      }

      // These are passed on but the constructor overwrites them from time, so a copy with a new
      // time gets that time's hour and minute.
      int timeHour = alarm.timeHour;
      int timeMinute = alarm.timeMinute;
      boolean repeating = alarm.repeating;
      List repeatDays = alarm.repeatDays;
      String label = alarm.label;
      // Example: defaults 128 with a new Calendar t gives an alarm at t that keeps alarm's enabled
      // flag; defaults 130 keeps both time and enabled.
      if ((defaults & 128) != 0) {
         enabled = alarm.enabled;
      }

      String ringtone = alarm.ringtone;
      String ringtoneName = alarm.ringtoneName;
      int volume = alarm.volume;
      boolean vibrate = alarm.vibrate;
      int vibrationPattern = alarm.vibrationPattern;
      int snoozeInterval = alarm.snoozeInterval;
      int maximumSnooze = alarm.maximumSnooze;
      boolean snoozeEnabled = alarm.snoozeEnabled;
      int currentSnooze = alarm.currentSnooze;
      Intrinsics.checkNotNullParameter(time, "time");
      Intrinsics.checkNotNullParameter(repeatDays, "repeatDays");
      Intrinsics.checkNotNullParameter(label, "label");
      return new AlarmEntity(id, time, timeHour, timeMinute, repeating, repeatDays, label, enabled, ringtone, ringtoneName, volume, vibrate, vibrationPattern, snoozeInterval, maximumSnooze, snoozeEnabled, currentSnooze);
   }

   @Override
   public final boolean equals(Object object) {
      // Compares fields one by one and stops at the first difference; time uses Calendar.equals,
      // which also compares settings such as the time zone, not only the instant.
      if (this == object) {
         return true;
      } else if (!(object instanceof AlarmEntity)) {
         return false;
      } else {
         AlarmEntity other = (AlarmEntity)object;
         if (this.id != other.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.time, other.time)) {
            return false;
         } else if (this.timeHour != other.timeHour) {
            return false;
         } else if (this.timeMinute != other.timeMinute) {
            return false;
         } else if (this.repeating != other.repeating) {
            return false;
         } else if (!Intrinsics.areEqual(this.repeatDays, other.repeatDays)) {
            return false;
         } else if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
         } else if (this.enabled != other.enabled) {
            return false;
         } else if (!Intrinsics.areEqual(this.ringtone, other.ringtone)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ringtoneName, other.ringtoneName)) {
            return false;
         } else if (this.volume != other.volume) {
            return false;
         } else if (this.vibrate != other.vibrate) {
            return false;
         } else if (this.vibrationPattern != other.vibrationPattern) {
            return false;
         } else if (this.snoozeInterval != other.snoozeInterval) {
            return false;
         } else if (this.maximumSnooze != other.maximumSnooze) {
            return false;
         } else if (this.snoozeEnabled != other.snoozeEnabled) {
            return false;
         } else {
            return this.currentSnooze == other.currentSnooze;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds every field that equals compares with multiplier 31, so equal alarms hash equally;
      // time, repeatDays and label are dereferenced unchecked because the constructor rejects null
      // for them.
      int result = Integer.hashCode(this.id) * 31;
      result = (this.time.hashCode() + result) * 31;
      result = (Integer.hashCode(this.timeHour) + result) * 31;
      result = (Integer.hashCode(this.timeMinute) + result) * 31;
      result = (Boolean.hashCode(this.repeating) + result) * 31;
      result = ((this.repeatDays.hashCode() + result) * 31 + this.label.hashCode()) * 31;
      result = (Boolean.hashCode(this.enabled) + result) * 31;
      String ringtone = this.ringtone;
      result = (result + (ringtone == null ? 0 : ringtone.hashCode())) * 31;
      String ringtoneName = this.ringtoneName;
      result = (result + (ringtoneName != null ? ringtoneName.hashCode() : 0)) * 31;
      result = (Integer.hashCode(this.volume) + result) * 31;
      result = (Boolean.hashCode(this.vibrate) + result) * 31;
      result = (Integer.hashCode(this.vibrationPattern) + result) * 31;
      result = (Integer.hashCode(this.snoozeInterval) + result) * 31;
      result = (Integer.hashCode(this.maximumSnooze) + result) * 31;
      result = (Boolean.hashCode(this.snoozeEnabled) + result) * 31;
      return Integer.hashCode(this.currentSnooze) + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("AlarmEntity(id=")).append(this.id).append(", time=").append(this.time).append(", timeHour=").append(this.timeHour).append(", timeMinute=").append(this.timeMinute).append(", repeating=").append(this.repeating).append(", repeatDays=").append(this.repeatDays).append(", label=").append(this.label).append(", enabled=").append(this.enabled).append(", ringtone=");
      builder = builder.append(this.ringtone).append(", ringtoneName=").append(this.ringtoneName).append(", volume=").append(this.volume).append(", vibrate=").append(this.vibrate).append(", vibrationPattern=").append(this.vibrationPattern).append(", snoozeInterval=").append(this.snoozeInterval).append(", maximumSnooze=").append(this.maximumSnooze).append(", snoozeEnabled=");
      builder.append(this.snoozeEnabled).append(", currentSnooze=").append(this.currentSnooze).append(')');
      return builder.toString();
   }
}
