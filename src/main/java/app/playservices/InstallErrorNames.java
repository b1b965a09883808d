/*
 * Builds two lookup tables once, in the static initializer, by reflecting over InstallErrorCode
 * and mapping each int constant's value to the constant's name. Both maps receive the same name
 * for each code.
 */
package app.playservices;

import com.google.android.play.core.install.model.InstallErrorCode;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Install error code to its name (names) and to its anchor on the InstallErrorCode reference page
 * (anchors), built from the library's InstallErrorCode constants.
 */
public final class InstallErrorNames {
    /**
     * The maps are plain HashMaps, filled during class initialization and only read afterwards.
     */
    public static final Map<Integer, String> names = new HashMap<>();
    public static final Map<Integer, String> anchors = new HashMap<>();

    static {
        for (Field field : InstallErrorCode.class.getFields()) {
            // getFields returns only public fields. The static and int checks skip everything
            // else. If two constants share a value, the one found later replaces the earlier
            // entry.
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                try {
                    int code = field.getInt(null);
                    names.put(code, field.getName());
                    anchors.put(code, field.getName());
                } catch (IllegalAccessException e) {
                    e.getMessage();
                }
            }
        }
    }

    private InstallErrorNames() {
    }
}
