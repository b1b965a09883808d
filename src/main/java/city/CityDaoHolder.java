/*
 * Keeps one CityDao, fixed at construction.
 */
package city;

public final class CityDaoHolder {
   public final CityDao cityDao;

   public CityDaoHolder(CityDao cityDao) {
      this.cityDao = cityDao;
   }
}
