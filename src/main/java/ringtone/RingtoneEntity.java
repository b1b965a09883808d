/*
 * Immutable value object for one ringtone row, with equality, hashing and text form over id, title
 * and uri.
 */
package ringtone;

import kotlin.jvm.internal.Intrinsics;

/**
 * A custom ringtone row (table ringtones): its title and content uri.
 */
public final class RingtoneEntity {
   public final int id;
   public final String title;
   public final String uri;

   public RingtoneEntity(int id, String title, String uri) {
      // A null title or uri throws NullPointerException here, so equals and hashCode never see
      // null.
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(uri, "uri");
      this.id = id;
      this.title = title;
      this.uri = uri;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      }
      if (!(object instanceof RingtoneEntity)) {
         return false;
      }
      RingtoneEntity other = (RingtoneEntity) object;
      return this.id == other.id && this.title.equals(other.title) && this.uri.equals(other.uri);
   }

   @Override
   public final int hashCode() {
      // For example, id 2 gives (62 + title hash) * 31 + uri hash.
      return (31 * this.id + this.title.hashCode()) * 31 + this.uri.hashCode();
   }

   @Override
   public final String toString() {
      return "RingtoneEntity(id=" + this.id + ", title=" + this.title + ", uri=" + this.uri + ")";
   }
}
