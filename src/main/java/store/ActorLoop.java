package store;

// Stand-in for a library class copied into a dead, merged role of city.CityDao; only the members
// that role names. Never called at run time.
public final class ActorLoop {
   public ActorLoop(Object owner, Object completion) {
   }
}
