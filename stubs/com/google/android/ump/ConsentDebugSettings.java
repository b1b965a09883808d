// Stand-in for Google's User Messaging Platform (UMP consent) SDK (no registry serves it here): no network, consent is not required and ads may be requested.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    private ConsentDebugSettings() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * Ignores the id; the SDK's builder records it as a test device.
         */
        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
