package app.ads;

import E2.N_2;
import E2.T_2;

import I2.B_2;

import android.content.Context;

public final class ConsentManager {
    /**
     * volatile so other threads see an instance only after it is fully constructed.
     */
    public static volatile ConsentManager instance;
    public static final B_2 lock = new B_2(29);
    public final T_2 consentInformation;

    /**
     * The consent information is fetched once, at construction.
     */
    public ConsentManager(Context context) {
        Object information = ((N_2) E2.b_2.d(context).z).a();
        this.consentInformation = (T_2) information;
    }
}
