/*
 * Lazily creates one shared ConsentManager holding the User Messaging Platform consent
 * information, with double-checked locking on a volatile field so the first getInstance call
 * builds it.
 */
package app.ads;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentManager {
    public static volatile ConsentManager instance;
    public static final Object lock = new Object();
    public final ConsentInformation consentInfo;

    public ConsentManager(Context context) {
        this.consentInfo = UserMessagingPlatform.getConsentInformation(context);
    }

    public static ConsentManager getInstance(Context context) {
        ConsentManager manager = instance;
        if (manager == null) {
            synchronized (lock) {
                // Checked again under the lock, so two threads racing past the first check build
                // only one instance; the context of later calls is ignored.
                manager = instance;
                if (manager == null) {
                    manager = new ConsentManager(context);
                    instance = manager;
                }
            }
        }
        return manager;
    }
}
