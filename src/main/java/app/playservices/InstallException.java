package app.playservices;

import com.google.android.gms.common.api.Status;

import java.util.Locale;

public final class InstallException extends ApiException {
    public InstallException(int i) {
        // super must run first, so a code of 0 still builds a formatted Status before the check
        // below throws IllegalArgumentException.
        super(new Status(i, String.format(Locale.getDefault(), "Install Error(%d): %s", i, describe(i)), null));
        if (i == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    public InstallException(Status status) {
        super(status);
    }

    private static String describe(int i) {
        String str;
        // Both maps must hold the code. Otherwise the description is empty. When they do, it is
        // the name followed by a reference link in parentheses.
        if (InstallErrorNames.names.containsKey(i) && InstallErrorNames.anchors.containsKey(i)) {
            StringBuilder sb = new StringBuilder();
            sb.append((String) InstallErrorNames.names.get(i));
            sb.append(" (");
            sb.append("https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#");
            sb.append((String) InstallErrorNames.anchors.get(i));
            sb.append(")");
            str = sb.toString();
        } else {
            str = "";
        }
        return str;
    }
}
