/*
 * Static helpers that keep no state of their own. One group applies view states during fragment
 * changes and maps state numbers to ordinals. The rest build strings, start or finish tasks after
 * a state check, wrap Dagger providers, read a binder from a parcel and name JSON token codes.
 */
package app.fragment;

import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.activity.tasks.SingletonComponent;
import app.activity.tasks.SingletonProvider;

import com.google.android.gms.internal.ads.PB;

import components.ComponentHost;
import components.Task;
import components.TaskOwner;

import java.util.HashMap;
import java.util.Iterator;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.IObjectWrapper.Stub;

import kotlin.jvm.internal.Intrinsics;


public abstract class FragmentUtils {
    /**
     * Expects state from 1 to 4: 1 detaches the view from its parent, 2 adds it to container if it
     * is detached and shows it, 3 sets GONE and 4 sets INVISIBLE; any other value does nothing.
     */
    public static final void applyVisibility(int state, View view, ViewGroup container) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(container, "container");
        ViewGroup parentGroup = null;
        // Cases are matched on the state index state - 1, not on state itself.
        switch (state - 1) {
            case 0:
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    parentGroup = (ViewGroup) parent;
                }
                if (parentGroup != null) {
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        view.toString();
                        parentGroup.toString();
                    }
                    parentGroup.removeView(view);
                    return;
                }
                return;
            case 1:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    view.toString();
                }
                ViewParent oldParent = view.getParent();
                if (oldParent instanceof ViewGroup) {
                    parentGroup = (ViewGroup) oldParent;
                }
                if (parentGroup == null) {
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        view.toString();
                        container.toString();
                    }
                    // The view is only added when it has no ViewGroup parent, so a view already
                    // attached elsewhere keeps that parent and is just made visible.
                    container.addView(view);
                }
                view.setVisibility(View.VISIBLE);
                return;
            case 2:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    view.toString();
                }
                view.setVisibility(View.GONE);
                return;
            case 3:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    view.toString();
                }
                view.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }

    public static final boolean isFinalState(int state) {
        return state == 3 || state == 4 || state == 6;
    }

    /**
     * Passes 1 to 4 through unchanged; any other value runs throw null, which raises a
     * NullPointerException.
     */
    public static int mapState(int state) {
        switch (state) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                throw null;
        }
    }

    /**
     * Maps 1 to 5 onto 0 to 4 and 6 onto 99, so for example 3 gives 2. Any other value raises a
     * NullPointerException.
     */
    public static int mapOrdinal(int state) {
        switch (state) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 99;
            default:
                throw null;
        }
    }

    /**
     * Adds a size derived from the bit length of value to the three sizes. Traced: value 0 has 32
     * leading zeros, and (352 - 288) >>> 6 = 1; 128 has 24, and (352 - 216) >>> 6 = 2; -1 has
     * none, and 352 >>> 6 = 5.
     */
    public static int sumSizes(int value, int size1, int size2, int size3) {
        return ((352 - Integer.numberOfLeadingZeros(value) * 9) >>> 6) + size1 + size2 + size3;
    }

    /**
     * Gets the manager's task, calls checkState and then start in that order, and returns that
     * same task.
     */
    public static Task beginTransaction(ComponentHost fragmentManager) {
        Task task = fragmentManager.getTask();
        task.checkState();
        task.start();
        return task;
    }

    /**
     * DoubleCheck memoizes the value: the first get builds it through SingletonProvider with this
     * id, and later calls return that same instance.
     */
    public static Provider scopedProvider(SingletonComponent component, int id) {
        return DoubleCheck.provider(new SingletonProvider(component, id));
    }

    /**
     * Consumes one element and returns the new exception without throwing it; an empty iterator
     * throws NoSuchElementException first, and a null element throws NullPointerException first.
     */
    public static ClassCastException castFailure(Iterator it) {
        it.next().getClass();
        return new ClassCastException();
    }

    /**
     * In each concat helper the first string seeds a StringBuilder, so it must be non-null; later
     * null arguments are appended as the text null.
     */
    public static String concatWithInt(int n, String base, String rest) {
        return new StringBuilder(base).append(n).append(rest).toString();
    }

    public static String concatWithInts(int n1, String base, String mid, int n2) {
        return new StringBuilder(base).append(n1).append(mid).append(n2).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String concatTwo(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concatBuilder(String prefix, StringBuilder buf) {
        return new StringBuilder(prefix).append((Object) buf).toString();
    }

    public static String appendTwo(StringBuilder buf, String a, String b) {
        buf.append(a);
        buf.append(b);
        return buf.toString();
    }

    public static StringBuilder newBuilderFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /**
     * The parcel is recycled after the binder is read, so the caller must not use the parcel
     * afterwards.
     */
    public static IObjectWrapper readInterface(Parcel parcel) {
        IObjectWrapper wrapper = Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * Stores id under key1 and key2 under key3; key2 is used as a value here, not as a key.
     */
    public static void putPair(int id, HashMap map, String key1, int key2, String key3) {
        map.put(key1, Integer.valueOf(id));
        map.put(key3, Integer.valueOf(key2));
    }

    public static void finishSession(TaskOwner owner) {
        owner.getWorker().checkState();
        owner.finishWork();
    }

    public static void throwIfNotNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static void logMessage(String tag, int value) {
        PB.l(new StringBuilder(tag).append(value).toString());
    }

    /**
     * The message comes first and the tag is appended after it; a null tag appends the text null.
     */
    public static void logWithTag(String tag, String message) {
        PB.l(message.concat(String.valueOf(tag)));
    }

    /**
     * Token codes 1 to 10 name JSON tokens, e.g. 4 gives END_OBJECT and 9 gives upper-case NULL;
     * zero, negatives and values above 10 give lower-case null.
     */
    public static String jsonTokenName(int token) {
        return token < 1 ? "null" : token < 2 ? "BEGIN_ARRAY" : token < 3 ? "END_ARRAY" : token < 4 ? "BEGIN_OBJECT" : token < 5 ? "END_OBJECT" : token < 6 ? "NAME" : token < 7 ? "STRING" : token < 8 ? "NUMBER" : token < 9 ? "BOOLEAN" : token < 10 ? "NULL" : token < 11 ? "END_DOCUMENT" : "null";
    }
}
