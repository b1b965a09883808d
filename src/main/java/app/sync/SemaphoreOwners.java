package app.sync;

import W1.i0_2;

public abstract class SemaphoreOwners {
    /**
     * Shared sentinel; a new instance with the same name would be a different object.
     */
    public static final i0_2 NO_OWNER = new i0_2(4, "NO_OWNER", false);
}
