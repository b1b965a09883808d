/*
 * Holds the suspended state of AlarmDao.getNextAlarm: invokeSuspend stores the resumed value in
 * result, sets the sign bit of label and calls getNextAlarm again with this same object.
 */
package alarm;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlarmContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final AlarmDao dao;
   public AlarmDao target;

   public AlarmContinuation(AlarmDao dao, ContinuationImpl completion) {
      super(completion);
      this.dao = dao;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.dao.getNextAlarm(this);
   }
}
