/*
 * Immutable value with three strings; it has no equals or hashCode, so two instances compare by
 * identity.
 */
package model;

/** City name, region and zone id parsed from an R.array.zones entry. */
public final class ZoneInfo {
    public final String city;
    public final String region;
    public final String zoneId;

    public ZoneInfo(String city, String region, String zoneId) {
        this.city = city;
        this.region = region;
        this.zoneId = zoneId;
    }
}
