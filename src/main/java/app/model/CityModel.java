/*
 * Immutable value type whose equality and hash cover all three strings, so rows with the same
 * strings count as the same item.
 */
package app.model;

import java.util.Objects;

/** A row of the add-city search list: city, region and zone id. */
public final class CityModel {
    public final String title;
    public final String subtitle;
    public final String timeZone;

    public CityModel(String title, String subtitle, String timeZone) {
        this.title = title;
        this.subtitle = subtitle;
        this.timeZone = timeZone;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) is false.
        if (!(o instanceof CityModel)) return false;
        CityModel m = (CityModel) o;
        // Objects.equals treats two null fields as equal.
        return Objects.equals(title, m.title) && Objects.equals(subtitle, m.subtitle) && Objects.equals(timeZone, m.timeZone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, subtitle, timeZone);
    }
}
