/*
 * Picks the Delay exposed as DEFAULT_DELAY once, at class load. The main dispatcher is chosen only
 * when the system property kotlinx.coroutines.main.delay parses as true and that dispatcher
 * implements Delay; otherwise DefaultExecutor is used.
 */
package app.dispatch;

import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.SystemPropsKt;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public abstract class DefaultDelayLoader {
    /**
     * Final and set only in the static block, so the choice cannot change once the class is
     * initialised.
     */
    public static final Delay DEFAULT_DELAY;

    static {
        // read for their initialization side effects
        int processors = SystemPropsKt.getAVAILABLE_PROCESSORS();
        String mainDelayProperty = null;
        // A SecurityException leaves mainDelayProperty null, as if the property were unset.
        try {
            mainDelayProperty = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        Delay delay;
        // An unset or non-"true" property keeps DefaultExecutor. Only an explicit true considers
        // the main dispatcher.
        if (mainDelayProperty != null ? !Boolean.parseBoolean(mainDelayProperty) : true) {
            delay = DefaultExecutor.INSTANCE;
        } else {
            DefaultScheduler defaultDispatcher = DefaultScheduler.INSTANCE;
            MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
            MainCoroutineDispatcher immediate = mainDispatcher.getImmediate();
            // The main dispatcher is used only if it implements Delay.
            delay = !(mainDispatcher instanceof Delay) ? DefaultExecutor.INSTANCE : (Delay) mainDispatcher;
        }
        DEFAULT_DELAY = delay;
    }
}
