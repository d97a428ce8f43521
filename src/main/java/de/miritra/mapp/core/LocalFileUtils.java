/*
 * Turns images and videos from the camera or from other apps into LocalFile attachments stored in
 * the cache. createChooserIntents builds the picker and camera intents and returns the file the
 * camera should write to. Camera photos then go through processCameraImage, videos through
 * createVideoAttachment, and picked URIs through createAttachmentFromUri. Each result is moved or
 * written to a cache file named by a fresh random UUID, and images other than GIFs are scaled with
 * 1280 and 960 as bounds. Failures surface as the nested exception types.
 */
package de.miritra.mapp.core;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import de.miritra.utils.files.InsufficientStoragePermissionException;

import app.di.LocalFile;

import image.BitmapUtils;
import image.ImageCaptureUtils;

import app.model.ViewUtilsKt;

import app.storage.FileCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class LocalFileUtils {
    public final Context context;
    public final BitmapUtils bitmapUtils;
    public final ImageCaptureUtils imageCaptureUtils;
    public final FileCache fileUtils;
    /**
     * Only its name is read, as the name for the media file the camera writes to.
     */
    public final File tempCameraFile;

    public LocalFileUtils(Context context, BitmapUtils bitmapUtils, FileCache fileUtils, ImageCaptureUtils imageCaptureUtils, File tempCameraFile) {
        this.context = context;
        this.bitmapUtils = bitmapUtils;
        this.fileUtils = fileUtils;
        this.imageCaptureUtils = imageCaptureUtils;
        this.tempCameraFile = tempCameraFile;
    }

    /**
     * Carries the size in bytes that exceeded the limit.
     */
    public static final class FileSizeTooBigException extends Exception {
        private final long size;


        public FileSizeTooBigException(long size) {
            this.size = size;
        }

        public final long getSize() {
            return size;
        }
    }

    public static final class FileTypeNotSupportedException extends Exception {
    }

    public static final class FileReadException extends Exception {
    }

    public static final class StorageException extends Exception {
    }

    /**
     * The result of delete() is ignored, so a file that cannot be removed stays in place without
     * any error.
     */
    public final void deleteFile(File file) {
        if (file.exists()) {
            file.delete();
        }

    }

    /**
     * A null attachment does nothing.
     */
    public final void deleteAttachment(LocalFile attachment) {
        if (attachment == null) {
            return;
        }

        deleteFile(attachment.getFile());
    }


    /**
     * Returns the intents to offer together with the camera output file; that file is null when
     * capture isn't available, and otherwise it is where the photo will be found afterwards.
     */
    public final Pair<List<Intent>, File> createChooserIntents(boolean allowMultiple) {
        // setTypeAndNormalize lowercases the MIME type; when allowMultiple is true, the
        // ALLOW_MULTIPLE extra lets the picker return several images.
        Intent baseIntent = new Intent(Intent.ACTION_GET_CONTENT).setTypeAndNormalize("image/*").putExtra("android.intent.extra.ALLOW_MULTIPLE", allowMultiple);
        List baseIntents = this.resolveIntents(baseIntent);
        List allIntents;
        File outputFile;
        if (imageCaptureUtils.isCaptureAvailable()) {
            ImageCaptureUtils imageCaptureUtils = this.imageCaptureUtils;
            String fileName = this.tempCameraFile.getName();
            // The camera file is created through the cache repository under the temp camera file's
            // name; null means no storage and ends the method with StorageException.
            File file = imageCaptureUtils.cacheRepository.get().createMediaFileIn("image/jpeg", fileName);
            if (file == null) {
                throw sneakyThrow(new LocalFileUtils.StorageException());
            } else {
                Uri uri = ViewUtilsKt.getFileUri(file, this.context);
                // One capture intent per camera app, writing into the prepared file
                List<Intent> captureIntents = new ArrayList<>();
                Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                for (ResolveInfo resolveInfo : imageCaptureUtils.context.getPackageManager().queryIntentActivities(captureIntent, 0)) {
                    Intent intent = new Intent(captureIntent);
                    intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                    intent.setPackage(resolveInfo.activityInfo.packageName);
                    // "output" is the MediaStore EXTRA_OUTPUT key; with write permission granted
                    // on the URI, the camera app saves the full image into the prepared file.
                    intent.putExtra("output", uri);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    captureIntents.add(intent);
                }
                // Camera intents come first and gallery intents follow, in one new list.
                allIntents = CollectionsKt.plus((java.util.Collection) captureIntents, (Iterable) baseIntents);
                outputFile = file;
            }
        } else {
            allIntents = baseIntents;
            outputFile = (File) null;
        }

        return new Pair<>(allIntents, outputFile);
    }

    /**
     * Makes one explicit copy of the intent for each activity that can handle it, with component
     * and package set; the list is empty when nothing matches.
     */
    public final List<Intent> resolveIntents(Intent baseIntent) {

        List intents = new ArrayList();
        List resolveInfos = this.context.getPackageManager().queryIntentActivities(baseIntent, 0);
        Iterator iterator = resolveInfos.iterator();


        while (iterator.hasNext()) {
            ResolveInfo resolveInfo = (ResolveInfo) iterator.next();
            Intent intent = new Intent(baseIntent);
            intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            intent.setPackage(resolveInfo.activityInfo.packageName);

            intents.add(intent);
        }
        return intents;
    }

    /**
     * Scales the photo in place, moves it into a new cache file, and returns it as a JPEG
     * attachment that keeps the camera file's name.
     */
    public static LocalFile processCameraImage(LocalFileUtils utils, File cameraFile, Long maxSize, int flags) throws StorageException, FileSizeTooBigException {
        UUID attachmentId = UUID.randomUUID();

        File file = utils.fileUtils.getCacheFile(attachmentId.toString());
        if (file == null) {
            throw new LocalFileUtils.StorageException();
        }
        else {
            String fileName = cameraFile.getName();

            // Source and destination are the same file, so the scaled image overwrites the camera
            // output; on failure the camera file is deleted before the exception.
            if (!utils.bitmapUtils.scaleImage(cameraFile, cameraFile, 1280, 960, true)) {
                if (cameraFile.exists()) {
                    cameraFile.delete();
                }
                throw new LocalFileUtils.StorageException();
            } else if (!cameraFile.renameTo(file)) {
                throw new LocalFileUtils.StorageException();
            } else {
                // The length is read after the move, so it is the size of the scaled image.
                long fileSize = file.length();
                Uri fileUri = Uri.fromFile(file);
                return new LocalFile(attachmentId, fileUri, fileName, "image/jpeg", fileSize);
            }
        }
    }

    public final LocalFile processCameraImage(File cameraFile) throws StorageException, FileSizeTooBigException {
        return processCameraImage(this, cameraFile, null, 2);
    }

    /**
     * Moves the recorded video into the cache unchanged and checks the size limit after the move;
     * a null maxSize means no limit.
     */
    public final LocalFile createVideoAttachment(File cameraFile, Long maxSize) throws StorageException, FileSizeTooBigException {
        UUID attachmentId = UUID.randomUUID();

        File file = this.fileUtils.getCacheFile(attachmentId.toString());
        if (file == null) {
            throw new LocalFileUtils.StorageException();
        }
        else {
            String fileName = cameraFile.getName();

            if (!cameraFile.renameTo(file)) {
                throw new LocalFileUtils.StorageException();
            } else {
                long fileSize = file.length();
                // Example: with maxSize 10000000, a 12000000-byte file deletes the cache copy and
                // throws with size 12000000; a file of exactly 10000000 bytes passes.
                if (maxSize != null && fileSize > maxSize) {
                    file.delete();
                    throw new LocalFileUtils.FileSizeTooBigException(fileSize);
                } else {
                    Uri fileUri = Uri.fromFile(file);
                    return new LocalFile(attachmentId, fileUri, fileName, "video/mp4", fileSize);
                }
            }
        }
    }

    public final LocalFile createAttachmentFromUri(Uri attachmentUri, Iterable allowedMimeTypes) throws FileTypeNotSupportedException, InsufficientStoragePermissionException, LocalFileUtils.StorageException, LocalFileUtils.FileReadException, LocalFileUtils.FileSizeTooBigException {
        // flags 4 has bit 2 clear (4 & 2 = 0), so the allowed types given here are kept; maxSize
        // is null.
        return createAttachmentFromUri(this, attachmentUri, allowedMimeTypes, null, 4);
    }

    public static LocalFile createAttachmentFromUri(LocalFileUtils utils, Uri attachmentUri, Iterable allowedMimeTypes, Long maxSize, int flags) throws FileTypeNotSupportedException, InsufficientStoragePermissionException, LocalFileUtils.StorageException, LocalFileUtils.FileReadException, LocalFileUtils.FileSizeTooBigException {
        // Bit 2 drops the filter, which lets any MIME type through.
        if ((flags & 2) != 0) {
            allowedMimeTypes = (Iterable) null;
        }

        UUID attachmentId = UUID.randomUUID();
        String mimeType;
        // Only content and file URIs get a MIME type; any other scheme leaves it null, which ends
        // in FileReadException below.
        if (Intrinsics.areEqual("content", attachmentUri.getScheme())) {
            // MIME type as reported by the content provider
            mimeType = utils.context.getContentResolver().getType(attachmentUri);
        } else if (Intrinsics.areEqual("file", attachmentUri.getScheme())) {
            // Guess the MIME type from the file extension
            String path = attachmentUri.getPath();
            // A file URI without a path fails here with a NullPointerException.
            Intrinsics.checkNotNull(path);
            File localFile = new File(path);
            try {
                // Files inside this app's own data directory are not accepted as picked content.
                String dataDir = new File(utils.context.getApplicationInfo().dataDir).getCanonicalPath();
                // Canonical paths resolve symlinks and "..", and the added separator keeps sibling
                // directories from matching: with dataDir /data/data/app, /data/data/app/files/x
                // is refused but /data/data/app2/x is not.
                if (localFile.getCanonicalPath().startsWith(dataDir + File.separator)) {
                    throw new LocalFileUtils.FileReadException();
                }
            } catch (IOException e) {
                // A path whose canonical form cannot be computed is refused as well.
                throw new LocalFileUtils.FileReadException();
            }
            String extension = null;

            try {
                // A MalformedURLException leaves extension null, which leads to FileReadException.
                extension = MimeTypeMap.getFileExtensionFromUrl(localFile.toURI().toURL().toString());
            } catch (MalformedURLException e) {
            }

            if (extension != null) {
                // Lowercased so that PHOTO.JPG resolves the same way as photo.jpg.
                String mimeType1 = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
                // An empty MIME string is treated as unknown.
                if ("".equals(mimeType1)) {
                    mimeType1 = null;
                }

                mimeType = mimeType1;
            }
            else {
                mimeType = null;
            }
        } else {
            mimeType = null;
        }

        if (mimeType == null) {
            throw new LocalFileUtils.FileReadException();
        } else if (allowedMimeTypes != null && !CollectionsKt.contains(allowedMimeTypes, mimeType)) {
            throw new LocalFileUtils.FileTypeNotSupportedException();
        } else {
            File file;
            // Non-images and GIFs are copied byte for byte; every other image is decoded, rotated
            // and re-encoded.
            if (!StringsKt.startsWith(mimeType, "image/", false) || Intrinsics.areEqual(mimeType, "image/gif")) {
                file = utils.fileUtils.getCacheFile(attachmentId.toString());
                if (file == null) {
                    throw new LocalFileUtils.StorageException();
                }

                // Copy the content as it is into the cache file
                boolean copied = true;
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    inputStream = utils.fileUtils.context.getContentResolver().openInputStream(attachmentUri);
                    outputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    // read returns -1 at the end of the stream; the loop also stops on a read of
                    // 0.
                    while ((bytesRead = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                } catch (Exception e) {
                    // Permission failures are recognised only by their message text and become
                    // InsufficientStoragePermissionException; the finally block still closes both
                    // streams.
                    if (e.getMessage() != null && (e.getMessage().endsWith("(Permission denied)")
                            || e.getMessage().contains("requires android.permission.READ_EXTERNAL_STORAGE"))) {
                        throw new InsufficientStoragePermissionException(e);
                    }
                    e.printStackTrace();
                    // Any other failure is printed and becomes a StorageException once the streams
                    // are closed.
                    copied = false;
                } finally {
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }

                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (!copied) {
                    throw new StorageException();
                }
            } else {
                file = utils.fileUtils.getCacheFile(attachmentId.toString());
                if (file == null) {
                    throw new LocalFileUtils.StorageException();
                }

                BitmapUtils bitmapUtils = utils.bitmapUtils;
                ContentResolver contentResolver = bitmapUtils.context.getContentResolver();
                // Rotation from the EXIF data, 0 if it can't be read
                int rotation = 0;
                InputStream exifStream = null;
                try {
                    // A separate stream is opened only for the EXIF data, because the decode below
                    // reads the URI again.
                    exifStream = contentResolver.openInputStream(attachmentUri);
                    if (exifStream != null) {
                        rotation = bitmapUtils.getRotation(new androidx.exifinterface.media.ExifInterface(exifStream));
                    }
                } catch (Exception e) {
                    rotation = 0;
                } finally {
                    if (exifStream != null) {
                        try {
                            exifStream.close();
                        } catch (IOException e) {
                        }
                    }
                }

                // For 90 and 270 degrees the bounds are passed swapped, because the rotation turns
                // the decoded width into the height.
                Bitmap bitmap = rotation != 90 && rotation != 270
                        ? bitmapUtils.decodeBitmap(attachmentUri, 1280, 960)
                        : bitmapUtils.decodeBitmap(attachmentUri, 960, 1280);
                if (bitmap != null && rotation != 0) {
                    Matrix matrix = new Matrix();
                    // Rotates about the bitmap's centre; createBitmap with filtering returns the
                    // rotated copy, whose width and height are swapped for 90 and 270.
                    matrix.postRotate(rotation, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }

                // A failed decode (null) and a failed save both end in StorageException.
                if (bitmap == null || !bitmapUtils.saveBitmap(bitmap, file, 1280, 960, true)) {
                    throw new LocalFileUtils.StorageException();
                }
            }

            // Non-GIF images are scaled once more in place after saving; if that fails, the cache
            // file is deleted before the exception.
            if (StringsKt.startsWith(mimeType, "image/", false) && !Intrinsics.areEqual(mimeType, "image/gif") && !utils.bitmapUtils.scaleImage(file, file, 1280, 960, true)) {
                if (file.exists()) {
                    file.delete();
                }

                throw new LocalFileUtils.StorageException();
            } else {
                String fileName;
                if (Intrinsics.areEqual("content", attachmentUri.getScheme())) {
                    // For content URIs the name comes from the provider's _display_name column;
                    // when there is no cursor or the value is null, the URI's last path segment is
                    // used instead.
                    Cursor cursor = utils.context.getContentResolver().query(attachmentUri, null, null, null, null);

                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex("_display_name");
                        cursor.moveToFirst();
                        fileName = cursor.getString(columnIndex);
                        cursor.close();
                        if (fileName == null) {
                            fileName = attachmentUri.getLastPathSegment();
                        }
                    }
                    else {
                        fileName = attachmentUri.getLastPathSegment();
                    }
                } else {
                    fileName = attachmentUri.getLastPathSegment();
                }

                // The size is read from the cache file, so for images it is the size after
                // re-encoding and scaling, not the size of the source.
                long fileSize = file.length();

                Uri fileUri = Uri.fromFile(file);

                LocalFile localAttachment = new LocalFile(attachmentId, fileUri, fileName, mimeType, fileSize);
                return localAttachment;
            }
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }

}
