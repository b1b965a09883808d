package async;

// Stand-in for a library class copied into a dead, merged role of city.CityDao; only the members
// that role names. Never called at run time.
public final class Coroutines {
   public static Object launch(Object scope, Object context, int start, Object block, int mask) {
      return null;
   }
}
