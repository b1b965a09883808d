package app.dispatch;

import runtime.Intrinsics;

/**
 * Element stored under the interceptor key. Lookups by that key, or by a SubtypeKey based on it,
 * resolve to this instance.
 */
public abstract class Dispatcher extends contexts.AbstractElement implements contexts.Interceptor {
    public static final SubtypeKey dispatcherKey = new SubtypeKey(contexts.InterceptorKey.INSTANCE, ElementCaster.INSTANCE);

    public Dispatcher() {
        super(contexts.InterceptorKey.INSTANCE);
    }

    @Override // contexts.ExecutionContext
    public final contexts.ExecutionContext minusKey(contexts.ElementKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        boolean isSubtypeKey = key instanceof SubtypeKey;
        contexts.ExecutionContext empty = contexts.EmptyContext.INSTANCE;
        if (isSubtypeKey) {
            SubtypeKey subtypeKey = (SubtypeKey) key;
            contexts.ElementKey ownKey = this.key;
            // A subtype key matches only when it is this element's own key or has it as base. Any
            // other subtype key leaves the context unchanged.
            if (ownKey != subtypeKey && subtypeKey.baseKey != ownKey) {
                return this;
            }
            // The key's safeCast decides membership. A null result means this instance is not of
            // that subtype, so nothing is removed.
            if (((contexts.Element) ((functions.UnaryFunction) subtypeKey.safeCast).invoke(this)) == null) {
                return this;
            }
            return empty;
        }
        if (contexts.InterceptorKey.INSTANCE != key) {
            return this;
        }
        return empty;
    }

    @Override // contexts.ExecutionContext
    public final contexts.Element get(contexts.ElementKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        boolean isSubtypeKey = key instanceof SubtypeKey;
        contexts.Element element = null;
        if (isSubtypeKey) {
            SubtypeKey subtypeKey = (SubtypeKey) key;
            contexts.ElementKey ownKey = this.key;
            if (ownKey != subtypeKey && subtypeKey.baseKey != ownKey) {
                return null;
            }
            contexts.Element castElement = (contexts.Element) ((functions.UnaryFunction) subtypeKey.safeCast).invoke(this);
            if (castElement != null) {
                element = castElement;
            }
        } else if (contexts.InterceptorKey.INSTANCE == key) {
            element = this;
        }
        return element;
    }

    public abstract void dispatch(contexts.ExecutionContext context, Runnable block);

    /**
     * Every dispatcher except UnconfinedDispatcher reports that work must go through dispatch().
     */
    public boolean isDispatchNeeded() {
        return !(this instanceof UnconfinedDispatcher);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + CoroutineHelpers.hexAddress(this);
    }
}
