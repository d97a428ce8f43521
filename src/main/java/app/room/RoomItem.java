/*
 * Immutable value object for one entry of a room list. It carries the id, display data, unread and
 * notification state, membership, other member ids and typing users. equals, hashCode and toString
 * each cover all eleven fields in the same order, so two items built from equal data compare and
 * hash alike.
 */
package app.room;

import org.gallarel.android.sdk.api.session.room.sender.ChatUser;
import org.gallarel.android.sdk.api.session.room.model.Membership;

import java.util.List;

public final class RoomItem {
    public final String avatarUrl;
    public final boolean hasUnreadMessages;
    public final boolean isDirect;
    /**
     * Nullable, like avatarUrl and preview; hashCode maps a null in any of these three to 0.
     */
    public final Long lastTimestamp;
    public final Membership membership;
    public final String name;
    public final List<String> otherMemberIds;
    public final int notificationCount;
    public final CharSequence preview;
    public final List<ChatUser> typingUsers;

    /**
     * id, name, membership, otherMemberIds and typingUsers are dereferenced in hashCode without a
     * null check. A null in any of them makes hashCode throw NullPointerException.
     */
    public final String id;

    public RoomItem(String id, String avatarUrl, String name, boolean isDirect, boolean hasUnreadMessages, CharSequence preview, Long lastTimestamp, Membership membership, List<String> otherMemberIds, int notificationCount, List<ChatUser> typingUsers) {
        this.id = id;
        this.avatarUrl = avatarUrl;
        this.name = name;
        this.isDirect = isDirect;
        this.hasUnreadMessages = hasUnreadMessages;
        this.preview = preview;
        this.lastTimestamp = lastTimestamp;
        this.membership = membership;
        this.otherMemberIds = otherMemberIds;
        this.notificationCount = notificationCount;
        this.typingUsers = typingUsers;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomItem)) {
            return false;
        }
        RoomItem roomItem = (RoomItem) obj;
        // membership is compared with != (reference identity). The other object fields use the
        // null-safe areEqual, which treats two nulls as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, roomItem.id) || !kotlin.jvm.internal.Intrinsics.areEqual(this.avatarUrl, roomItem.avatarUrl) || !kotlin.jvm.internal.Intrinsics.areEqual(this.name, roomItem.name) || this.isDirect != roomItem.isDirect || this.hasUnreadMessages != roomItem.hasUnreadMessages || !kotlin.jvm.internal.Intrinsics.areEqual(this.preview, roomItem.preview) || !kotlin.jvm.internal.Intrinsics.areEqual(this.lastTimestamp, roomItem.lastTimestamp) || this.membership != roomItem.membership || !kotlin.jvm.internal.Intrinsics.areEqual(this.otherMemberIds, roomItem.otherMemberIds) || this.notificationCount != roomItem.notificationCount || !kotlin.jvm.internal.Intrinsics.areEqual(this.typingUsers, roomItem.typingUsers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in field order: each step computes (previous + fieldHash) *
        // 31, the same pattern HashUtils.hash applies to otherMemberIds.
        int hashCode = this.id.hashCode() * 31;
        String avatar = this.avatarUrl;
        int avatarHash = avatar == null ? 0 : avatar.hashCode();
        int nameHash = this.name.hashCode();
        int directHash = this.isDirect ? 1 : 0;
        int partial = (((((nameHash + ((avatarHash + hashCode) * 31)) * 31) + directHash) * 31) + (this.hasUnreadMessages ? 1 : 0)) * 31;
        CharSequence charSequence = this.preview;
        int previewPartial = (partial + (charSequence == null ? 0 : charSequence.hashCode())) * 31;
        Long timestamp = this.lastTimestamp;
        int timestampHash = 0;
        if (timestamp != null) {
            timestampHash = timestamp.hashCode();
        }
        int membershipPartial = (((previewPartial + timestampHash) * 31) + this.membership.hashCode()) * 31;
        // Worked example: an empty otherMemberIds has List.hashCode 1, so with membershipPartial
        // p, HashUtils.hash gives (1 + p) * 31. notificationCount is added, the sum is multiplied
        // by 31, and typingUsers' hash is added last. Overflow wraps silently.
        return ((HashUtils.hash(this.otherMemberIds, membershipPartial, 31) + this.notificationCount) * 31) + this.typingUsers.hashCode();
    }

    @Override
    public String toString() {
        // Lists every field in constructor order; null fields print as the text null.
        return "RoomItem(id=" + this.id + ", avatarUrl=" + this.avatarUrl + ", name=" + this.name + ", isDirect=" + this.isDirect + ", hasUnreadMessages=" + this.hasUnreadMessages + ", preview=" + ((Object) this.preview) + ", lastTimestamp=" + this.lastTimestamp + ", membership=" + this.membership + ", otherMemberIds=" + this.otherMemberIds + ", notificationCount=" + this.notificationCount + ", typingUsers=" + this.typingUsers + ")";
    }
}
