package alarm;

import coroutines.ContinuationBase;

/**
 * Holds the state of a suspended getNextAlarm call. invokeSuspend stores the result and calls
 * getNextAlarm again with this continuation.
 */
public final class AlarmContinuation extends ContinuationBase {
   public int flags;
   public Object result;
   public final AlarmDao dao;
   public AlarmDao target;

   public AlarmContinuation(AlarmDao dao, ContinuationBase completion) {
      super(completion);
      this.dao = dao;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.dao.getNextAlarm(this);
   }
}
