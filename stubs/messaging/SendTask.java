package messaging;

import java.util.ArrayList;

// Stand-in for a library class that an unused role of city.CityDao names; only the members
// that role names. Never called at run time.
public final class SendTask {
   public SendTask(Object owner, ArrayList messages, Object completion) {
   }
}
