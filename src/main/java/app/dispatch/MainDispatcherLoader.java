package app.dispatch;

import mainthread.HandlerDispatcher;

import scheduling.DefaultScheduler;

import support.CoroutineProps;
import support.MainDispatcherHolder;

public abstract class MainDispatcherLoader {
    public static final DelaySupport MAIN_DISPATCHER;

    static {
        // read for their initialization side effects
        int setting = CoroutineProps.intSetting;
        String str = null;
        // A SecurityException leaves str null, which is treated like an unset property.
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        DelaySupport delay;
        // An unset or non-"true" property keeps FallbackExecutor. Only an explicit true considers
        // the main dispatcher.
        if (str != null ? !Boolean.parseBoolean(str) : true) {
            delay = FallbackExecutor.INSTANCE;
        } else {
            DefaultScheduler defaultDispatcher = DispatcherPool.defaultDispatcher;
            HandlerDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
            HandlerDispatcher immediate = mainDispatcher.immediate;
            // The main dispatcher is used only if it implements DelaySupport.
            delay = !(mainDispatcher instanceof DelaySupport) ? FallbackExecutor.INSTANCE : (DelaySupport) mainDispatcher;
        }
        MAIN_DISPATCHER = delay;
    }
}
