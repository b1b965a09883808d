package app.dispatch;

import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.SystemPropsKt;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public abstract class MainDispatcherLoader {
    public static final Delay MAIN_DISPATCHER;

    static {
        // read for their initialization side effects
        int setting = SystemPropsKt.getAVAILABLE_PROCESSORS();
        String str = null;
        // A SecurityException leaves str null, which is treated like an unset property.
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        Delay delay;
        // An unset or non-"true" property keeps FallbackExecutor. Only an explicit true considers
        // the main dispatcher.
        if (str != null ? !Boolean.parseBoolean(str) : true) {
            delay = DefaultExecutor.INSTANCE;
        } else {
            DefaultScheduler defaultDispatcher = DefaultScheduler.INSTANCE;
            MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
            MainCoroutineDispatcher immediate = mainDispatcher.getImmediate();
            // The main dispatcher is used only if it implements Delay.
            delay = !(mainDispatcher instanceof Delay) ? DefaultExecutor.INSTANCE : (Delay) mainDispatcher;
        }
        MAIN_DISPATCHER = delay;
    }
}
