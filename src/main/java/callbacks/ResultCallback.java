package callbacks;

// Stand-in for a library class copied into a dead, merged role of city.CityDao; only the members
// that role names. Never called at run time.
public interface ResultCallback {
}
