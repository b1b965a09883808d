package tasks;

// Stand-in for a library class that an unused role of city.CityDao names; only the members
// that role names. Never called at run time.
public final class CallbackTask implements Runnable {
   public CallbackTask(Object owner, Throwable error, Object source, String name, Object callback, int kind) {
   }

   @Override
   public void run() {
   }
}
