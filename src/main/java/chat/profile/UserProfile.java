/*
 * An immutable value object for a user's profile: title, first and last name, avatar, matrix id
 * and avatar name. equals compares all six fields with the null-safe Intrinsics.areEqual, and
 * hashCode folds the same six fields with multiplier 31, so equal objects hash alike. toString
 * lists the fields in constructor order.
 */
package chat.profile;

import app.callbacks.StringAppender;

import app.sync.StringBuilderStarter;
import sync.StringFinisher;

import hashing.HashCombiner;

public final class UserProfile {
    public final String avatar;
    public final String avatarName;
    public final String firstName;
    public final String lastName;
    public final String matrixId;
    public final String title;

    public UserProfile(String title, String firstName, String lastName, String avatar, String matrixId, String avatarName) {
        // Only firstName and lastName go through Intrinsics.checkNotNullParameter. The other four fields are stored as
        // given and may be null, which hashCode treats as 0.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstName, "firstName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
        this.avatar = avatar;
        this.matrixId = matrixId;
        this.avatarName = avatarName;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false and the casts below never
        // fail.
        if (!(object instanceof UserProfile)) {
            return false;
        }
        // Fields are compared in the same order that hashCode folds them, and the first mismatch
        // returns false.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, ((UserProfile)object).title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, ((UserProfile)object).firstName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastName, ((UserProfile)object).lastName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.avatar, ((UserProfile)object).avatar)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.matrixId, ((UserProfile)object).matrixId)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.avatarName, ((UserProfile)object).avatarName);
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // Each nullable field adds 0 when it is null. For example, with title, avatar, matrixId
        // and avatarName all null, result starts at 0, goes through HashCombiner.combine for
        // firstName and lastName, and then becomes that value times 31 times 31 (961), because
        // avatarName is added without a final multiply.
        int result = (title == null ? 0 : title.hashCode()) * 31;
        result = HashCombiner.combine(this.firstName, result, 31);
        result = HashCombiner.combine(this.lastName, result, 31);
        String avatar = this.avatar;
        result = (result + (avatar == null ? 0 : avatar.hashCode())) * 31;
        String matrixId = this.matrixId;
        result = (result + (matrixId == null ? 0 : matrixId.hashCode())) * 31;
        String avatarName = this.avatarName;
        return result + (avatarName != null ? avatarName.hashCode() : 0);
    }

    @Override
    public String toString() {
        String title = this.title;
        String firstName = this.firstName;
        String lastName = this.lastName;
        String avatar = this.avatar;
        String matrixId = this.matrixId;
        String avatarName = this.avatarName;
        // The labels given to the three helpers follow the constructor order of the fields and end
        // with the closing parenthesis, so adding a field means adding a label and a value to one
        // of these calls.
        StringBuilder builder = StringBuilderStarter.start("UserProfile(title=", title, ", firstName=", firstName, ", lastName=");
        StringAppender.append(builder, lastName, ", avatar=", avatar, ", matrixId=");
        return StringFinisher.finish(builder, matrixId, ", avatarName=", avatarName, ")");
    }
}
