/*
 * Parcelable argument naming a post to open, by its UUID and whether it is a personal post, so it
 * can be written to a Parcel and rebuilt. Equality and hashing use both fields.
 */
package app.ixrotor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class PostDetailKeyArg implements Parcelable {
    public static final Parcelable.Creator<PostDetailKeyArg> CREATOR = new Parcelable.Creator<PostDetailKeyArg>() {
        @Override // android.os.Parcelable.Creator
        public PostDetailKeyArg createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the order writeToParcel writes: the serialized UUID, then an int where any
            // non-zero value means personal.
            return new PostDetailKeyArg((UUID) parcel.readSerializable(), parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public PostDetailKeyArg[] newArray(int size) {
            return new PostDetailKeyArg[size];
        }
    };
    public final UUID postId;
    public final boolean isPersonalPost;

    /**
     * A null postId throws; the flag has no constraint.
     */
    public PostDetailKeyArg(UUID postId, boolean isPersonalPost) {
        Intrinsics.checkNotNullParameter(postId, "postId");
        this.postId = postId;
        this.isPersonalPost = isPersonalPost;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostDetailKeyArg)) {
            return false;
        }
        PostDetailKeyArg postDetailKeyArg = (PostDetailKeyArg) obj;
        if (!Intrinsics.areEqual(this.postId, postDetailKeyArg.postId)) {
            return false;
        }
        return this.isPersonalPost == postDetailKeyArg.isPersonalPost;
    }

    /**
     * postId's hash times 31, plus 1 for a personal post or 0 otherwise. For example, a UUID
     * hashing to 2 gives 63 or 62.
     */
    @Override
    public int hashCode() {
        int hashCode = this.postId.hashCode() * 31;
        int personal = this.isPersonalPost ? 1 : 0;
        return hashCode + personal;
    }

    @Override
    public String toString() {
        return "PostDetailKeyArg(postId=" + this.postId + ", isPersonalPost=" + this.isPersonalPost + ")";
    }

    /**
     * The write order must match createFromParcel, and the flag goes out as 1 or 0.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeSerializable(this.postId);
        out.writeInt(this.isPersonalPost ? 1 : 0);
    }
}
