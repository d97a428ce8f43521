/*
 * Immutable value for one image attachment: an id, an optional name and an image URL. equals,
 * hashCode and toString all cover the three fields in the order id, name, imageUrl.
 */
package app.ixrotor;

import text.RealmThreadContext;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class ImageAttachment {

    public final UUID id;

    /**
     * Must not be null, because hashCode calls imageUrl.hashCode() directly.
     */
    public final String imageUrl;

    /**
     * May be null; hashCode counts a null name as 0.
     */
    public final String name;

    public ImageAttachment(UUID id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageAttachment)) {
            return false;
        }
        ImageAttachment imageAttachment = (ImageAttachment) other;
        return Intrinsics.areEqual(this.id, imageAttachment.id) && Intrinsics.areEqual(this.name, imageAttachment.name) && Intrinsics.areEqual(this.imageUrl, imageAttachment.imageUrl);
    }

    @Override
    public int hashCode() {
        int idHash = this.id.hashCode() * 31;
        String name = this.name;
        // Computes (id.hashCode()*31 + nameHash)*31 + imageUrl.hashCode(), with nameHash 0 when
        // name is null.
        return this.imageUrl.hashCode() + ((idHash + (name == null ? 0 : name.hashCode())) * 31);
    }

    @Override
    public String toString() {
        UUID id = this.id;
        String name = this.name;
        String imageUrl = this.imageUrl;
        // Produces "ImageAttachment(id=…, name=…, imageUrl=…)".
        return RealmThreadContext.finish(TextBuilder.joinParts("ImageAttachment(id=", id, ", name=", name, ", imageUrl="), imageUrl, ")");
    }
}
