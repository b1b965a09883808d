/*
 * Holds one static Logger, created once when the class loads, for shared use.
 */
package app.service;

import app.logging.Logger;

public abstract class VerificationUtils {
    public static final Logger LOGGER = new Logger("PhoneskyVerificationUtils", 6);
}
