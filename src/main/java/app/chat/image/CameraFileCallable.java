/*
 * Replaces the chat image attachment with one made from a camera photo. It first deletes the
 * attachment held in the view model's imageDrawState, then processes the camera file into a new
 * LocalFile and stores it as the new state. It then creates a media file of the same MIME type and
 * returns a Pair of the processed file's uri and the new file's file uri. Both switch branches run
 * identical steps. Failures reach whoever runs this Callable as checked exceptions.
 */
package app.chat.image;

import android.net.Uri;

import app.di.LocalFile;

import de.miritra.mapp.core.LocalFileUtils;

import java.io.File;
import java.util.concurrent.Callable;

import kotlin.Pair;

/**
 * Replaces the current attachment with one made from the camera file and returns its uri
 * together with the uri of a newly created output file.
 */
public final class CameraFileCallable implements Callable {
    /**
     * The camera image that is handed to processCameraImage.
     */
    public final File cameraFile;
    /**
     * Only picks a switch branch, and both branches are identical, so any value gives the same
     * result.
     */
    public final int mode;
    /**
     * View model whose imageDrawState this callable reads and overwrites, and whose providers
     * supply the file helpers.
     */
    public final ChatImageViewModel2 owner;

    public CameraFileCallable(ChatImageViewModel2 chatImageViewModel2, File file, int i) {
        this.mode = i;
        this.owner = chatImageViewModel2;
        this.cameraFile = file;
    }

    @Override
    public final Object call() throws LocalFileUtils.FileSizeTooBigException, LocalFileUtils.StorageException {
        switch (this.mode) {
            case 0: {
                ChatImageViewModel2 chatImageViewModel2 = this.owner;
                File file = this.cameraFile;
                // Both checks throw on null before any attachment is deleted or file created.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatImageViewModel2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "$cameraFile");
                // The old attachment is deleted before imageDrawState is overwritten below, so no
                // reference to it remains afterwards.
                if (chatImageViewModel2.imageDrawState != null) {
                    chatImageViewModel2.localFileUtilsProvider.get().deleteAttachment(chatImageViewModel2.imageDrawState);
                }
                LocalFileUtils localFileUtils = chatImageViewModel2.localFileUtilsProvider.get();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localFileUtils, "localFileUtils.get()");
                LocalFile processCameraImage = LocalFileUtils.processCameraImage(localFileUtils, file, null, 2);
                // The state is replaced before the output file is created, so if creation fails
                // the processed image stays in imageDrawState.
                chatImageViewModel2.imageDrawState = processCameraImage;
                File createFile = chatImageViewModel2.fileUtilsProvider.get().createMediaFile(processCameraImage.mimeType);
                // A null result from createMediaFile is turned into a StorageException instead of
                // a Pair.
                if (createFile != null) {
                    return new Pair<>(processCameraImage.fileUri, Uri.fromFile(createFile));
                }
                throw new LocalFileUtils.StorageException();
            }
            // Repeats case 0 step by step.
            default: {
                ChatImageViewModel2 chatImageViewModel2 = this.owner;
                File file = this.cameraFile;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatImageViewModel2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "$cameraFile");
                if (chatImageViewModel2.imageDrawState != null) {
                    chatImageViewModel2.localFileUtilsProvider.get().deleteAttachment(chatImageViewModel2.imageDrawState);
                }
                LocalFileUtils localFileUtils = chatImageViewModel2.localFileUtilsProvider.get();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localFileUtils, "localFileUtils.get()");
                LocalFile processCameraImage = LocalFileUtils.processCameraImage(localFileUtils, file, null, 2);
                chatImageViewModel2.imageDrawState = processCameraImage;
                File createFile = chatImageViewModel2.fileUtilsProvider.get().createMediaFile(processCameraImage.mimeType);
                if (createFile != null) {
                    return new Pair<>(processCameraImage.fileUri, Uri.fromFile(createFile));
                }
                throw new LocalFileUtils.StorageException();
            }
        }
    }
}
