/*
 * Stateless, so the one INSTANCE is shared; a null element is not a Dispatcher, so it also yields
 * null.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

/**
 * The safe cast of Dispatcher.dispatcherKey: the element itself when it is a Dispatcher, else null.
 */
public final class ElementCaster implements Function1 {
    public static final ElementCaster INSTANCE = new ElementCaster();

    @Override
    public Object invoke(Object element) {
        return element instanceof Dispatcher ? element : null;
    }
}
