package channel;

// Stand-in for a library class that an unused role of city.CityDao names; only the members
// that role names. Never called at run time.
public class ChannelImpl {
   public Object trySend(Object element) {
      return element;
   }
}
