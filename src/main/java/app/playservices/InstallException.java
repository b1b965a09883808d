/*
 * Builds an ApiException whose Status describes an install failure. The int constructor formats
 * "Install Error(code): description" in the default locale. describe() joins the InstallErrorNames
 * name with a reference link that ends in the code's anchor, and yields empty text unless both
 * maps hold the code. A code of 0 is rejected with IllegalArgumentException, which is raised only
 * after the Status is built. The Status constructor hands its argument to ApiException as is.
 */
package app.playservices;

import com.google.android.gms.common.api.Status;

import java.util.Locale;

public final class InstallException extends ApiException {
    public InstallException(int errorCode) {
        super(new Status(errorCode, String.format(Locale.getDefault(), "Install Error(%d): %s", errorCode, describe(errorCode)), null));
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    public InstallException(Status status) {
        super(status);
    }

    private static String describe(int errorCode) {
        String str;
        if (InstallErrorNames.names.containsKey(errorCode) && InstallErrorNames.anchors.containsKey(errorCode)) {
            StringBuilder sb = new StringBuilder();
            sb.append(InstallErrorNames.names.get(errorCode));
            sb.append(" (");
            sb.append("https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#");
            sb.append(InstallErrorNames.anchors.get(errorCode));
            sb.append(")");
            str = sb.toString();
        } else {
            str = "";
        }
        return str;
    }
}
