/*
 * Checks capture support through the PackageManager before any camera intent is sent. Capture
 * needs both a camera feature and an activity that handles ACTION_IMAGE_CAPTURE, since a device
 * can lack either one.
 */
package image;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import app.storage.FileCache;

import dagger.Lazy;

/** Tells whether the device can take a picture, and where the camera's file goes. */
public final class ImageCaptureUtils {
    public final Context context;
    public final Lazy<FileCache> cacheRepository;

    public ImageCaptureUtils(Context context, Lazy<FileCache> cacheRepository) {
        this.context = context;
        this.cacheRepository = cacheRepository;
    }

    /** True when the device has a camera and an app that takes pictures. */
    public boolean isCaptureAvailable() {
        PackageManager packageManager = context.getPackageManager();
        // FEATURE_CAMERA_ANY also counts front and external cameras, not only a back camera.
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
                && new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(packageManager) != null;
    }
}
