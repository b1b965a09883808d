package messaging;

import java.util.ArrayList;

// Stand-in for a library class copied into a dead, merged role of city.CityDao; only the members
// that role names. Never called at run time.
public final class SendTask {
   public SendTask(Object owner, ArrayList messages, Object completion) {
   }
}
