/*
 * Immutable value for a city row, holding an id, an array position and a non-null name, with
 * equals, hashCode and toString over all three fields.
 */
package city;

import app.fragment.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CityEntity {
   public final int arrayPosition;
   public final String cityName;
   public final int id;

   public CityEntity(int id, int arrayPosition, String cityName) {
      // Rejecting a null name here lets hashCode call cityName.hashCode() unchecked.
      Intrinsics.checkNotNullParameter(cityName, "cityName");
      this.id = id;
      this.arrayPosition = arrayPosition;
      this.cityName = cityName;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof CityEntity)) {
         return false;
      } else {
         CityEntity other = (CityEntity)object;
         if (this.id != other.id) {
            return false;
         } else if (this.arrayPosition != other.arrayPosition) {
            return false;
         } else {
            return Intrinsics.areEqual(this.cityName, other.cityName);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds id, position and name with 31: id 2 and position 5 give (62 + 5) * 31 = 2077 plus
      // the name's hash.
      return (31 * this.id + this.arrayPosition) * 31 + this.cityName.hashCode();
   }

   @Override
   public final String toString() {
      return FragmentUtils.appendTwo((new StringBuilder("CityEntity(id=")).append(this.id).append(", arrayPosition=").append(this.arrayPosition).append(", cityName="), this.cityName, ")");
   }
}
