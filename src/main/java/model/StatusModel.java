/*
 * Ringtone-picker row with value equality over all seven fields, which the ringtone list's diff
 * uses to decide whether a kept row is bound again.
 */
package model;

import java.util.Objects;

/** A row of the ringtone picker: header (viewType 0), ringtone (1, 3) or the add-ringtone row (2). */
public final class StatusModel {
    public int id;
    public String name;
    public String title;
    public String uri;
    public String sound;
    public int viewType;
    public int mode;

    public StatusModel(int id, String name, String title, String uri, String sound, int viewType, int mode) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.uri = uri;
        this.sound = sound;
        this.viewType = viewType;
        this.mode = mode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StatusModel)) return false;
        StatusModel m = (StatusModel) o;
        // Through Objects.equals, a null field equals only another null in that field.
        return id == m.id && viewType == m.viewType && mode == m.mode && Objects.equals(name, m.name)
                && Objects.equals(title, m.title) && Objects.equals(uri, m.uri) && Objects.equals(sound, m.sound);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields as equals, so equal rows hash alike.
        return Objects.hash(id, name, title, uri, sound, viewType, mode);
    }
}
