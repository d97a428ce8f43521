/*
 * Replaces the chat image attachment with one built from an image uri. It first deletes the
 * attachment held in the view model's imageDrawState, then calls createAttachmentFromUri with a
 * set of JPEG and PNG MIME types. The resulting LocalFile becomes the new state. It then creates a
 * media file with the attachment's MIME type and returns a Pair of the attachment's uri and the
 * new file's file uri. Both switch branches run identical steps. Read, size, type, storage and
 * permission failures propagate as the declared checked exceptions.
 */
package app.chat.image;

import android.net.Uri;

import app.di.LocalFile;

import de.miritra.mapp.core.LocalFileUtils;
import de.miritra.utils.files.InsufficientStoragePermissionException;

import java.io.File;
import java.util.concurrent.Callable;

import kotlin.Pair;

/**
 * Replaces the current attachment with one made from the picked image and returns its uri
 * together with the uri of a newly created output file.
 */
public final class ImagePickCallable implements Callable {
    /**
     * Only picks a switch branch, and both branches are identical, so any value gives the same
     * result.
     */
    public final int mode;
    public final ChatImageViewModel2 owner;
    /**
     * The image uri handed to createAttachmentFromUri.
     */
    public final Uri uri;

    public ImagePickCallable(ChatImageViewModel2 viewModel, Uri uri, int i) {
        this.mode = i;
        this.owner = viewModel;
        this.uri = uri;
    }

    @Override
    public final Object call() throws LocalFileUtils.FileReadException, LocalFileUtils.FileSizeTooBigException, LocalFileUtils.FileTypeNotSupportedException, LocalFileUtils.StorageException, InsufficientStoragePermissionException {
        switch (this.mode) {
            case 0: {
                ChatImageViewModel2 chatImageViewModel2 = this.owner;
                Uri uri = this.uri;
                // Null checks run before the current attachment is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatImageViewModel2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "$image");
                // The previous attachment is deleted before imageDrawState is overwritten, even if
                // creating the new one then fails.
                if (chatImageViewModel2.imageDrawState != null) {
                    chatImageViewModel2.localFileUtilsProvider.get().deleteAttachment(chatImageViewModel2.imageDrawState);
                }
                LocalFileUtils localFileUtils = chatImageViewModel2.localFileUtilsProvider.get();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localFileUtils, "localFileUtils.get()");
                // The MIME types passed here are limited to image/jpeg and image/png.
                LocalFile createAttachmentFromUri = LocalFileUtils.createAttachmentFromUri(localFileUtils, uri, kotlin.collections.SetsKt.setOf(new String[]{"image/jpeg", "image/png"}), null, 4);
                // The state is set before the output file exists, so a StorageException below
                // leaves the new attachment in imageDrawState.
                chatImageViewModel2.imageDrawState = createAttachmentFromUri;
                File createFile = chatImageViewModel2.fileUtilsProvider.get().createMediaFile(createAttachmentFromUri.mimeType);
                if (createFile != null) {
                    return new Pair<>(createAttachmentFromUri.fileUri, Uri.fromFile(createFile));
                }
                throw new LocalFileUtils.StorageException();
            }
            // Repeats case 0 step by step.
            default: {
                ChatImageViewModel2 chatImageViewModel2 = this.owner;
                Uri uri = this.uri;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatImageViewModel2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "$image");
                if (chatImageViewModel2.imageDrawState != null) {
                    chatImageViewModel2.localFileUtilsProvider.get().deleteAttachment(chatImageViewModel2.imageDrawState);
                }
                LocalFileUtils localFileUtils = chatImageViewModel2.localFileUtilsProvider.get();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localFileUtils, "localFileUtils.get()");
                LocalFile createAttachmentFromUri = LocalFileUtils.createAttachmentFromUri(localFileUtils, uri, kotlin.collections.SetsKt.setOf(new String[]{"image/jpeg", "image/png"}), null, 4);
                chatImageViewModel2.imageDrawState = createAttachmentFromUri;
                File createFile = chatImageViewModel2.fileUtilsProvider.get().createMediaFile(createAttachmentFromUri.mimeType);
                if (createFile != null) {
                    return new Pair<>(createAttachmentFromUri.fileUri, Uri.fromFile(createFile));
                }
                throw new LocalFileUtils.StorageException();
            }
        }
    }
}
