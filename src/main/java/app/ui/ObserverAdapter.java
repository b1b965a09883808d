/*
 * Adapts a Kotlin Function1 to a LiveData Observer, so each emitted value reaches the callback.
 * The type number only picks the class the callback is cast to: 2 means StopwatchListCallback, and
 * any other value means CallbackDispatcher. A mismatch throws ClassCastException at the first
 * call. equals and hashCode delegate to the callback, so two adapters around one callback compare
 * equal.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.activity.tasks.CallbackDispatcher;

// Wraps a callback as an observer; type tells which callback class is held
public final class ObserverAdapter implements Observer {
    public final int type;
    /**
     * Stored as given; the constructor accepts any Function1, and the cast happens only when the
     * callback is used.
     */
    public final kotlin.jvm.functions.Function1 callback;

    public ObserverAdapter(int type, kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every branch passes the value to invoke unchanged; only the cast differs.
        switch (type) {
            // Cases 0, 1 and the default do exactly the same thing.
            case 0:
                ((CallbackDispatcher) callback).invoke(obj);
                break;
            case 1:
                ((CallbackDispatcher) callback).invoke(obj);
                break;
            case 2:
                ((StopwatchListCallback) callback).invoke(obj);
                break;
            default:
                ((CallbackDispatcher) callback).invoke(obj);
                break;
        }
    }

    /**
     * Returns the stored callback itself, cast the same way onChanged casts it.
     */
    public final kotlin.jvm.functions.Function1 getCallback() {
        switch (type) {
            case 0:
                return ((CallbackDispatcher) this.callback);
            case 1:
                return ((CallbackDispatcher) this.callback);
            case 2:
                return ((StopwatchListCallback) this.callback);
            default:
                return ((CallbackDispatcher) this.callback);
        }

     }

    @Override
    public final boolean equals(Object other) {
        // type is never compared: ObserverAdapter(0, d) equals ObserverAdapter(1, d), and any
        // object that is not an ObserverAdapter gives false.
        switch (type) {
            case 0:
                return (other instanceof Observer && (other instanceof ObserverAdapter)) ? ((CallbackDispatcher) callback).equals(((ObserverAdapter) other).getCallback()) : false;
                case 1:
                    return (other instanceof Observer && (other instanceof ObserverAdapter)) ? ((CallbackDispatcher) callback).equals(((ObserverAdapter) other).getCallback()) : false;
                    case 2:
                        return (other instanceof Observer && (other instanceof ObserverAdapter)) ? ((StopwatchListCallback) callback).equals(((ObserverAdapter) other).getCallback()) : false;
                        default:
                            return (other instanceof Observer && (other instanceof ObserverAdapter)) ? ((CallbackDispatcher) callback).equals(((ObserverAdapter) other).getCallback()) : false;
        }
    }

    @Override
    public final int hashCode() {
        // Gives the same value as the callback's hashCode, which keeps it consistent with equals.
        switch (type) {
            case 0:
                return ((CallbackDispatcher) callback).hashCode();
                case 1:
                    return ((CallbackDispatcher) callback).hashCode();
                    case 2:
                        return ((StopwatchListCallback) callback).hashCode();
                        default:
                            return ((CallbackDispatcher) callback).hashCode();
        }
    }
}
