/*
 * Parcelable argument selecting which post list to show: a board's UUID, whether it is the
 * all-posts board, and the board's display name. It round-trips through a Parcel field by field,
 * and equality and hashing use all three fields.
 */
package app.ixrotor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class PostListKeyArg implements Parcelable {
    public static final Parcelable.Creator<PostListKeyArg> CREATOR = new Parcelable.Creator<PostListKeyArg>() {
        @Override // android.os.Parcelable.Creator
        public PostListKeyArg createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Fields are read back in write order. A null name from the parcel would fail the
            // constructor's null check.
            return new PostListKeyArg((UUID) parcel.readSerializable(), parcel.readInt() != 0, parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public PostListKeyArg[] newArray(int size) {
            return new PostListKeyArg[size];
        }
    };
    public final UUID boardId;
    public final boolean isAllPostsBoard;
    public final String boardName;

    /**
     * boardId and boardName are checked for null; the flag is free.
     */
    public PostListKeyArg(UUID boardId, boolean isAllPostsBoard, String boardName) {
        Intrinsics.checkNotNullParameter(boardId, "boardId");
        Intrinsics.checkNotNullParameter(boardName, "boardName");
        this.boardId = boardId;
        this.isAllPostsBoard = isAllPostsBoard;
        this.boardName = boardName;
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
        if (!(obj instanceof PostListKeyArg)) {
            return false;
        }
        PostListKeyArg postListKeyArg = (PostListKeyArg) obj;
        if (!Intrinsics.areEqual(this.boardId, postListKeyArg.boardId)) {
            return false;
        }
        if (this.isAllPostsBoard != postListKeyArg.isAllPostsBoard) {
            return false;
        }
        return Intrinsics.areEqual(this.boardName, postListKeyArg.boardName);
    }

    /**
     * Two rounds of the 31 multiplier: boardId's hash times 31, plus the flag, times 31, plus the
     * name's hash. For example, hashes 1 and 5 with the flag set give (31 + 1) * 31 + 5 = 997.
     */
    @Override
    public int hashCode() {
        int hashCode = this.boardId.hashCode() * 31;
        int allPosts = this.isAllPostsBoard ? 1 : 0;
        int i = (hashCode + allPosts) * 31;
        return this.boardName.hashCode() + i;
    }

    /**
     * The closing name and parenthesis are passed to RealmThreadContext.finish, whose result is
     * returned.
     */
    @Override
    public String toString() {
        UUID uuid = this.boardId;
        boolean isAllPostsBoard = this.isAllPostsBoard;
        String boardName = this.boardName;
        StringBuilder sb = new StringBuilder();
        sb.append("PostListKeyArg(boardId=");
        sb.append(uuid);
        sb.append(", isAllPostsBoard=");
        sb.append(isAllPostsBoard);
        sb.append(", boardName=");
        return text.RealmThreadContext.finish(sb, boardName, ")");
    }

    /**
     * Writes the UUID, then the flag as 1 or 0, then the name, in the exact order createFromParcel
     * reads them.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeSerializable(this.boardId);
        out.writeInt(this.isAllPostsBoard ? 1 : 0);
        out.writeString(this.boardName);
    }
}
