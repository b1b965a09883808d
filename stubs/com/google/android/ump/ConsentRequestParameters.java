// Stand-in for Google's User Messaging Platform (UMP consent) SDK (no registry serves it here): no network, consent is not required and ads may be requested.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
