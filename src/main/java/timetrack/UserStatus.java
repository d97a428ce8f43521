/*
 * Holds one user's availability as produced by the user lookup and lets it be carried in an
 * Android Parcel. The Parcel write and the CREATOR read use the same field order, so a field
 * change must be made in both. Equality and hashCode cover all six fields, and nullable pause and
 * breakUntil values are handled in each of them.
 */
package timetrack;

import android.os.Parcel;
import android.os.Parcelable;

import app.ixrotor.TextBuilder;

import hashing.HashCombiner;

import kotlin.text.StringsKt;

import java.util.Date;
import java.util.Objects;
import java.util.UUID;

public final class UserStatus implements Parcelable {
   public static final Parcelable.Creator<UserStatus> CREATOR = new Parcelable.Creator<UserStatus>() {
      @Override
      public UserStatus createFromParcel(Parcel parcel) {
         // Reads back id, first name, last name, the available int, the pause marker and value,
         // then breakUntil; for pause, a 0 marker yields null and skips the value, while 1 then 0
         // yields false.
         return new UserStatus((UUID) parcel.readSerializable(), parcel.readString(), parcel.readString(),
               parcel.readInt() != 0, parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
               (Date) parcel.readSerializable());
      }

      @Override
      public UserStatus[] newArray(int size) {
         return new UserStatus[size];
      }
   };
   /**
    * pause and breakUntil may be null, while available, being a primitive, always has a value.
    */
   public final boolean available;
   public final Date breakUntil;
   public final String firstName;
   public final UUID id;
   public final String lastName;
   public final Boolean pause;

   public UserStatus(UUID id, String firstName, String lastName, boolean available, Boolean pause, Date breakUntil) {
      this.id = id;
      this.firstName = firstName;
      this.lastName = lastName;
      this.available = available;
      this.pause = pause;
      this.breakUntil = breakUntil;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof UserStatus)) {
         return false;
      } else {
         UserStatus other = (UserStatus)obj;
         if (!Objects.equals(this.id, other.id)) {
            return false;
         } else if (!Objects.equals(this.firstName, other.firstName)) {
            return false;
         } else if (!Objects.equals(this.lastName, other.lastName)) {
            return false;
         } else if (this.available != other.available) {
            return false;
         } else if (!Objects.equals(this.pause, other.pause)) {
            return false;
         } else {
            return Objects.equals(this.breakUntil, other.breakUntil);
         }
      }
   }

   @Override
   public int hashCode() {
      int idHash = this.id.hashCode();
      // The id hash times 31 seeds the combination, and the first name is folded in before the
      // last name.
      int result = HashCombiner.combine(this.lastName, HashCombiner.combine(this.firstName, idHash * 31, 31), 31);
      int availableHash = this.available ? 1 : 0;
      if (availableHash != 0) {
         availableHash = 1;
      }

      // available adds 1 or 0 ahead of the next multiply by 31.
      result = (result + availableHash) * 31;
      Boolean pause = this.pause;
      int pauseHash;
      // A null pause or breakUntil contributes 0, in line with equals, which treats two nulls as
      // equal.
      if (pause == null) {
         pauseHash = 0;
      } else {
         pauseHash = pause.hashCode();
      }

      result = (result + pauseHash) * 31;
      Date breakUntil = this.breakUntil;
      int breakUntilHash;
      if (breakUntil == null) {
         breakUntilHash = 0;
      } else {
         breakUntilHash = breakUntil.hashCode();
      }

      return result + breakUntilHash;
   }

   /**
    * The search filter: true when the first or the last name contains the query, ignoring case.
    */
   public final boolean matches(String query) {
      // An empty query is contained in every string, so it matches every user.
      return StringsKt.contains(this.firstName, query, true) || StringsKt.contains(this.lastName, query, true);
   }

   @Override
   public String toString() {
      UUID id = this.id;
      String firstName = this.firstName;
      String lastName = this.lastName;
      boolean available = this.available;
      Boolean pause = this.pause;
      Date breakUntil = this.breakUntil;
      // The labels read isAvailable and isPause for the available and pause fields, and a null
      // pause or breakUntil prints as null.
      return TextBuilder.joinParts("UserStatus(id=", id, ", firstName=", firstName, ", lastName=").append(lastName).append(", isAvailable=").append(available).append(", isPause=").append(pause).append(", breakUntil=").append(breakUntil).append(")").toString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      // Fields are written in the order CREATOR reads them: id, first name, last name, available
      // as 1 or 0, the pause marker and value, then breakUntil.
      out.writeSerializable(this.id);
      out.writeString(this.firstName);
      out.writeString(this.lastName);
      out.writeInt(this.available ? 1 : 0);
      // A missing pause flag is written as a single 0, otherwise as 1 followed by the value.
      Boolean pause = this.pause;
      int pauseValue;
      if (pause == null) {
         pauseValue = 0;
      } else {
         out.writeInt(1);
         // For example, pause true writes 1 then 1, pause false writes 1 then 0, and null writes
         // only the 0 below.
         pauseValue = pause.booleanValue() ? 1 : 0;
      }

      out.writeInt(pauseValue);
      // breakUntil goes through Java serialization, so a null date is written and read back as
      // null.
      out.writeSerializable(this.breakUntil);
   }
}
