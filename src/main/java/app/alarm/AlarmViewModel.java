package app.alarm;

import alarm.AlarmDao;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import scheduler.AlarmScheduler;

/**
 * Holds the alarm repository and the alarm being edited.
 */
public final class AlarmViewModel extends ViewModel {
   public final AlarmDao alarmRepository;
   /**
    * Both fields stay null until assigned from outside; the constructor sets neither.
    */
   public SharedPrefUtils alarmSettings;
   public AlarmScheduler alarmScheduler;

   public AlarmViewModel(AlarmDao alarmRepository) {
      super();
      this.alarmRepository = alarmRepository;
   }

   /**
    * Returns the main alarm; throws if it has not been set yet.
    */
   public final AlarmScheduler getAlarmScheduler() {
      // Reading the field before it is assigned throws instead of returning null.
      AlarmScheduler alarmScheduler = this.alarmScheduler;
      if (alarmScheduler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("alarmScheduler");
         throw null;
      }
      return alarmScheduler;
   }
}
