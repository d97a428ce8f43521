package app.ixrotor;

import de.miritra.mapp.boards.PostAttachment;

import app.model.store.UuidStore;

import reactive.Stream;

import java.util.List;
import java.util.UUID;

/**
 * UuidStore of PostAttachment. getAttachments streams the image attachments for one UUID.
 */
public interface PostAttachmentRepository extends UuidStore<PostAttachment> {
    Stream<List<ImageAttachment>> getAttachments(UUID uuid);
}
