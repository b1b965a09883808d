package async;

// Stand-in for a library class that an unused role of city.CityDao names; only the members
// that role names. Never called at run time.
public final class Coroutines {
   public static Object launch(Object scope, Object context, int start, Object block, int mask) {
      return null;
   }
}
