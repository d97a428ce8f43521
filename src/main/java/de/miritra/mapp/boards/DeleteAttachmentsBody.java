/*
 * Request body holding the attachment ids to delete. The list must be non-null and is stored as
 * given.
 */
package de.miritra.mapp.boards;

import com.squareup.moshi.JsonClass;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class DeleteAttachmentsBody {
  public final List<UUID> attachments;

  public DeleteAttachmentsBody(final List<UUID> attachments) {
    Intrinsics.checkNotNullParameter(attachments, "attachments");
    this.attachments = attachments;
  }

  /**
   * Equality and hashCode delegate to the list, and List equality depends on order, so the same
   * ids in a different order give unequal bodies.
   */
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof DeleteAttachmentsBody)) return false;
    final DeleteAttachmentsBody deleteAttachmentsBody = (DeleteAttachmentsBody) o;
    if (!Intrinsics.areEqual(this.attachments, deleteAttachmentsBody.attachments)) return false;
    return true;
  }

  public int hashCode() {
    return this.attachments.hashCode();
  }

  public String toString() {
    return "DeleteAttachmentsBody(attachments=" + this.attachments + ")";
  }
}
