/*
 * Immutable user profile record, marked for a generated Moshi adapter, holding names, title, terms
 * acceptance, a chat state and avatar details. chatState is the one field that must be non-null;
 * every string may be null. equals and hashCode cover all ten fields, comparing the enum by
 * identity.
 */
package de.miritra.mapp.chat.user;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class User {
    public final String avatarDownload;
    public final String avatarMimeType;
    public final String avatarName;
    public final String avatarOriginalName;
    public final String avatarSize;
    /**
     * The one reference field checked in the constructor, which is why hashCode calls
     * chatState.hashCode without a null test.
     */
    public final ChatState chatState;
    public final String firstName;
    public final String lastName;
    public final boolean termsAccepted;
    public final String title;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof User)) {
            return false;
        }
        User user = (User) other;
        // chatState is compared with == because each enum constant has one instance; the strings
        // go through areEqual, which treats two nulls as equal.
        return Intrinsics.areEqual(this.firstName, user.firstName) && Intrinsics.areEqual(this.lastName, user.lastName) && Intrinsics.areEqual(this.title, user.title) && this.termsAccepted == user.termsAccepted && this.chatState == user.chatState && Intrinsics.areEqual(this.avatarName, user.avatarName) && Intrinsics.areEqual(this.avatarOriginalName, user.avatarOriginalName) && Intrinsics.areEqual(this.avatarSize, user.avatarSize) && Intrinsics.areEqual(this.avatarMimeType, user.avatarMimeType) && Intrinsics.areEqual(this.avatarDownload, user.avatarDownload);
    }

    @Override
    public int hashCode() {
        String str = this.firstName;
        // The fold starts from firstName, which may be null; a profile whose strings are all null
        // still gets a hash from termsAccepted and chatState.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.lastName;
        result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.title;
        result = (result + (str3 == null ? 0 : str3.hashCode())) * 31;
        // true adds 1 and false adds 0 before the next multiply.
        result = (result + (this.termsAccepted ? 1 : 0)) * 31;
        // Enum hashCode is the identity hash, so the same profile can hash to different values in
        // different process runs.
        result = (this.chatState.hashCode() + result) * 31;
        String str4 = this.avatarName;
        result = (result + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.avatarOriginalName;
        result = (result + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.avatarSize;
        result = (result + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.avatarMimeType;
        result = (result + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.avatarDownload;
        return result + (str8 == null ? 0 : str8.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints every field in declaration order, with null fields shown as null.
        sb.append("User(firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", termsAccepted=");
        sb.append(this.termsAccepted);
        sb.append(", chatState=");
        sb.append(this.chatState);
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

    /**
     * The strings are stored without checks; a null chatState throws at once.
     */
    public User(String firstName, String lastName, String title, boolean termsAccepted, ChatState chatState, String avatarName, String avatarOriginalName, String avatarSize, String avatarMimeType, String avatarDownload) {
        Intrinsics.checkNotNullParameter(chatState, "chatState");
        this.firstName = firstName;
        this.lastName = lastName;
        this.title = title;
        this.termsAccepted = termsAccepted;
        this.chatState = chatState;
        this.avatarName = avatarName;
        this.avatarOriginalName = avatarOriginalName;
        this.avatarSize = avatarSize;
        this.avatarMimeType = avatarMimeType;
        this.avatarDownload = avatarDownload;
    }
}
