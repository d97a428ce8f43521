/*
 * Immutable user record with a UUID identity, marked for a generated Moshi adapter, which
 * AppUserJsonAdapter provides. id, username, firstName and lastName must be non-null and are
 * checked in the constructor; matrixId, title and the five avatar fields may be null. equals and
 * hashCode cover all twelve fields, so two records with the same id but any other differing field
 * are unequal. getId exposes the id to satisfy Identifiable.
 */
package de.miritra.mapp.chat.user;

import com.squareup.moshi.JsonClass;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import app.model.store.Identifiable;

@JsonClass(generateAdapter = true)
public final class AppUser implements Identifiable {
    public final boolean chatEnabled;
    /**
     * Each of the five avatar fields, size included, is held as a nullable string.
     */
    public final String avatarDownload;
    public final String avatarMimeType;
    public final String avatarName;
    public final String avatarOriginalName;
    public final String avatarSize;
    public final String firstName;
    /**
     * Identity returned by getId and compared first in equals.
     */
    public final UUID id;
    public final String lastName;
    public final String matrixId;
    public final String title;
    public final String username;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppUser)) {
            return false;
        }
        AppUser appUser = (AppUser) other;
        // areEqual counts two nulls as equal and null against non-null as different; the boolean
        // is compared with ==.
        return Intrinsics.areEqual(this.id, appUser.id) && Intrinsics.areEqual(this.username, appUser.username) && this.chatEnabled == appUser.chatEnabled && Intrinsics.areEqual(this.matrixId, appUser.matrixId) && Intrinsics.areEqual(this.firstName, appUser.firstName) && Intrinsics.areEqual(this.lastName, appUser.lastName) && Intrinsics.areEqual(this.title, appUser.title) && Intrinsics.areEqual(this.avatarName, appUser.avatarName) && Intrinsics.areEqual(this.avatarOriginalName, appUser.avatarOriginalName) && Intrinsics.areEqual(this.avatarSize, appUser.avatarSize) && Intrinsics.areEqual(this.avatarMimeType, appUser.avatarMimeType) && Intrinsics.areEqual(this.avatarDownload, appUser.avatarDownload);
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals, in the same order, by adding and multiplying by 31; the
        // first step is (id hash times 31 plus username hash) times 31, and int overflow simply
        // wraps.
        int result = ((this.id.hashCode() * 31) + this.username.hashCode()) * 31;
        // true adds 1 and false adds 0 before the next multiply.
        result = (result + (this.chatEnabled ? 1 : 0)) * 31;
        String str = this.matrixId;
        // Nullable fields add 0 when null, so a null matrixId and an empty matrixId hash
        // differently only through String.hashCode.
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        result = (result + this.firstName.hashCode()) * 31;
        result = (result + this.lastName.hashCode()) * 31;
        String str2 = this.title;
        result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.avatarName;
        result = (result + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.avatarOriginalName;
        result = (result + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.avatarSize;
        result = (result + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.avatarMimeType;
        result = (result + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.avatarDownload;
        return result + (str7 == null ? 0 : str7.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints every field in declaration order, with null fields shown as null.
        sb.append("AppUser(id=");
        sb.append(this.id);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", chatEnabled=");
        sb.append(this.chatEnabled);
        sb.append(", matrixId=");
        sb.append(this.matrixId);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", avatarName=");
        sb.append(this.avatarName);
        sb.append(", avatarOriginalName=");
        sb.append(this.avatarOriginalName);
        sb.append(", avatarSize=");
        sb.append(this.avatarSize);
        sb.append(", avatarMimeType=");
        sb.append(this.avatarMimeType);
        sb.append(", avatarDownload=");
        sb.append(this.avatarDownload);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public UUID getId() {
        return this.id;
    }

    /**
     * Only the four non-null fields are checked; a null among them throws at once, while the other
     * strings are stored as given.
     */
    public AppUser(UUID id, String username, boolean chatEnabled, String matrixId, String firstName, String lastName, String title, String avatarName, String avatarOriginalName, String avatarSize, String avatarMimeType, String avatarDownload) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.id = id;
        this.username = username;
        this.chatEnabled = chatEnabled;
        this.matrixId = matrixId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.title = title;
        this.avatarName = avatarName;
        this.avatarOriginalName = avatarOriginalName;
        this.avatarSize = avatarSize;
        this.avatarMimeType = avatarMimeType;
        this.avatarDownload = avatarDownload;
    }
}
