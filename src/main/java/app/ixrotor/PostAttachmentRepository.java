/*
 * Attachment store keyed by UUID that also streams the image attachments belonging to a given
 * UUID.
 */
package app.ixrotor;

import de.miritra.mapp.boards.PostAttachment;

import app.model.store.UuidStore;

import io.reactivex.Observable;

import java.util.List;
import java.util.UUID;

public interface PostAttachmentRepository extends UuidStore<PostAttachment> {
    Observable<List<ImageAttachment>> getAttachments(UUID uuid);
}
