package store;

// Stand-in for a library class that an unused role of city.CityDao names; only the members
// that role names. Never called at run time.
public final class ActorLoop {
   public ActorLoop(Object owner, Object completion) {
   }
}
