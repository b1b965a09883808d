package app.activity.tasks;

/**
 * Builds a new N4.f on every get. ActivityRetainedComponent wraps this provider with Q4.a_2.a.
 */
public final class ViewModelFactoryProvider implements Q4.c_2 {
    @Override
    public final Object get() {
        return new N4.f();
    }
}
