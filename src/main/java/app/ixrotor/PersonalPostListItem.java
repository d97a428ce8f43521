/*
 * Immutable row value for a user's own post in a list. It carries the title, image, board name,
 * state and expiry date. equals compares all six fields, and hashCode and toString combine them in
 * declaration-independent constructor order.
 */
package app.ixrotor;

import app.callbacks.StringAppender;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.UUID;

public final class PersonalPostListItem {

    public final String boardName;

    /**
     * Must not be null, because hashCode calls id.hashCode() directly.
     */
    public final UUID id;

    /**
     * May be null; it hashes as 0.
     */
    public final String image;

    public final String title;

    public final String state;

    /**
     * May be null; it hashes as 0. Date equality and hashing follow the stored instant, so two
     * items expiring at the same millisecond match.
     */
    public final Date expirationDate;

    public PersonalPostListItem(UUID id, String title, String image, String boardName, String state, Date expirationDate) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.boardName = boardName;
        this.state = state;
        this.expirationDate = expirationDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonalPostListItem)) {
            return false;
        }
        PersonalPostListItem personalPostListItem = (PersonalPostListItem) other;
        return Intrinsics.areEqual(this.id, personalPostListItem.id) && Intrinsics.areEqual(this.title, personalPostListItem.title) && Intrinsics.areEqual(this.image, personalPostListItem.image) && Intrinsics.areEqual(this.boardName, personalPostListItem.boardName) && Intrinsics.areEqual(this.state, personalPostListItem.state) && Intrinsics.areEqual(this.expirationDate, personalPostListItem.expirationDate);
    }

    @Override
    public int hashCode() {
        // Each step adds a field's hash and multiplies by 31, in the order id, title, image,
        // boardName, state. expirationDate is added last without a multiply.
        int idHash = this.id.hashCode() * 31;
        int titleHash = HashCombiner.combine(this.title, idHash, 31);
        String image = this.image;
        int imageHash = (titleHash + (image == null ? 0 : image.hashCode())) * 31;
        int boardNameHash = HashCombiner.combine(this.boardName, imageHash, 31);
        int stateHash = HashCombiner.combine(this.state, boardNameHash, 31);
        Date expirationDate = this.expirationDate;
        return stateHash + (expirationDate != null ? expirationDate.hashCode() : 0);
    }

    @Override
    public String toString() {
        UUID id = this.id;
        String title = this.title;
        String image = this.image;
        String boardName = this.boardName;
        String state = this.state;
        Date expirationDate = this.expirationDate;
        // Produces "PersonalPostListItem(id=…, title=…, image=…, boardName=…, state=…,
        // expirationDate=…)". The date is printed with Date.toString().
        StringBuilder builder = TextBuilder.joinParts("PersonalPostListItem(id=", id, ", title=", title, ", image=");
        StringAppender.append(builder, image, ", boardName=", boardName, ", state=");
        builder.append(state);
        builder.append(", expirationDate=");
        builder.append(expirationDate);
        builder.append(")");
        return builder.toString();
    }
}
