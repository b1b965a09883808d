/*
 * Base coroutine dispatcher stored in a context under the ContinuationInterceptor key. Its get and
 * minusKey also accept a SubtypeKey based on that key, and they use the key's safeCast to decide
 * whether this dispatcher matches. Subclasses supply dispatch, and the default isDispatchNeeded is
 * false only for UnconfinedDispatcher instances.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class Dispatcher extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlin.coroutines.ContinuationInterceptor {
    public static final SubtypeKey dispatcherKey = new SubtypeKey(kotlin.coroutines.ContinuationInterceptor.Key, ElementCaster.INSTANCE);

    public Dispatcher() {
        super(kotlin.coroutines.ContinuationInterceptor.Key);
    }

    @Override // CoroutineContext
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        boolean isSubtypeKey = key instanceof SubtypeKey;
        CoroutineContext empty = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        if (isSubtypeKey) {
            SubtypeKey subtypeKey = (SubtypeKey) key;
            CoroutineContext.Key ownKey = getKey();
            // With the constructor's key, only a SubtypeKey that is that key, or whose base is
            // that key, can match; any other key leaves this element in place.
            if (ownKey != subtypeKey && subtypeKey.baseKey != ownKey) {
                return this;
            }
            // A key whose cast rejects this instance leaves the context unchanged instead of
            // removing the dispatcher.
            if (((CoroutineContext.Element) subtypeKey.safeCast.invoke(this)) == null) {
                return this;
            }
            return empty;
        }
        // For plain keys, only the exact ContinuationInterceptor key removes this element, which
        // turns it into the empty context.
        if (kotlin.coroutines.ContinuationInterceptor.Key != key) {
            return this;
        }
        return empty;
    }

    @Override // CoroutineContext
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        boolean isSubtypeKey = key instanceof SubtypeKey;
        CoroutineContext.Element element = null;
        if (isSubtypeKey) {
            SubtypeKey subtypeKey = (SubtypeKey) key;
            CoroutineContext.Key ownKey = getKey();
            if (ownKey != subtypeKey && subtypeKey.baseKey != ownKey) {
                return null;
            }
            CoroutineContext.Element castElement = (CoroutineContext.Element) subtypeKey.safeCast.invoke(this);
            if (castElement != null) {
                element = castElement;
            }
        } else if (kotlin.coroutines.ContinuationInterceptor.Key == key) {
            element = this;
        }
        return element;
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);

    public boolean isDispatchNeeded() {
        return !(this instanceof UnconfinedDispatcher);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + kotlinx.coroutines.DebugStringsKt.getHexAddress(this);
    }
}
