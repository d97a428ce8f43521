/*
 * Immutable value for one board in a list: its id, icon, name and post count. Equality, hashing
 * and the text form all use the same four fields, so two items built from the same data compare
 * equal and list-diffing code can match them.
 */
package app.ixrotor;

import hashing.HashCombiner;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class BoardListItem {

    public final UUID boardId;
    public final String icon;
    public final String name;
    public final int postCount;

    /**
     * The three references are checked non-null on entry, and Kotlin intrinsics throw otherwise;
     * postCount is not checked.
     */
    public BoardListItem(UUID boardId, String icon, String name, int postCount) {
        Intrinsics.checkNotNullParameter(boardId, "id");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(name, "name");
        this.boardId = boardId;
        this.icon = icon;
        this.name = name;
        this.postCount = postCount;
    }

    @Override
    public boolean equals(Object value) {
        if (this == value) {
            return true;
        }
        if (!(value instanceof BoardListItem) || !Intrinsics.areEqual(this.boardId, ((BoardListItem) value).boardId) || !Intrinsics.areEqual(this.icon, ((BoardListItem) value).icon) || !Intrinsics.areEqual(this.name, ((BoardListItem) value).name) || this.postCount != ((BoardListItem) value).postCount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The id hash times 31 seeds a HashCombiner step with icon, that result is combined with
        // name, and postCount is added last; every field used by equals feeds in, so equal items
        // hash equally.
        return Integer.hashCode(this.postCount) + HashCombiner.combine(this.name, HashCombiner.combine(this.icon, Integer.hashCode(this.boardId.hashCode()) * 31, 31), 31);
    }

    public String toString() {
        UUID uuid = this.boardId;
        String str = this.icon;
        String str2 = this.name;
        int i = this.postCount;
        StringBuilder a = TextBuilder.joinParts("BoardListItem(id=", uuid, ", icon=", str, ", name=");
        a.append(str2);
        a.append(", postCount=");
        a.append(i);
        a.append(")");
        return a.toString();
    }
}
