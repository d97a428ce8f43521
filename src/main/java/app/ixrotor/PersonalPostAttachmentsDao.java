/*
 * Stores personal post attachments by UUID and maps a post's attachments to ImageAttachment
 * values.
 */
package app.ixrotor;

import de.miritra.mapp.boards.PersonalPostAttachment;

import java.util.List;
import java.util.UUID;

import io.reactivex.Observable;

import app.model.store.UuidStore;

public interface PersonalPostAttachmentsDao extends UuidStore<PersonalPostAttachment> {
    Observable<List<ImageAttachment>> getAttachments(UUID postId);
}
