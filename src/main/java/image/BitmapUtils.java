/*
 * The image helpers work in two passes. A bounds-only decode reads the size, sampleSize picks a
 * power-of-two step that keeps the decoded image at least as large as the bounds, and a second
 * decode loads the image at that step. decodeBitmap returns the sampled bitmap from a content Uri.
 * scaleImage does the same from a file and passes the result to saveBitmap, which scales it to the
 * bounds and writes it as JPEG at quality 90. getRotation only reads EXIF and rotates nothing.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Decodes, scales and stores images within given bounds, as JPEG. */
public final class BitmapUtils {
    public final Context context;

    public BitmapUtils(Context context) {
        this.context = context;
    }

    /** The clockwise rotation in degrees that the image's EXIF orientation asks for. */
    public int getRotation(ExifInterface exif) {
        return exif.getRotationDegrees();
    }

    /** Decodes the image at [uri], sampled down to about [maxWidth] x [maxHeight]; null if unreadable. */
    public Bitmap decodeBitmap(Uri uri, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                // openInputStream can return null for some providers; that case is treated as
                // unreadable.
                if (in == null) {
                    return null;
                }
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // If the bounds pass fails, outWidth and outHeight are -1, and sampleSize returns 1.
            options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, maxWidth, maxHeight);
            // A second stream is needed because the bounds pass consumed the first one and
            // try-with-resources closed it.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return in == null ? null : BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            // A SecurityException from a Uri the app may not read also yields null.
            return null;
        }
    }

    /** Scales [source] to fit the bounds and writes it to [target]; false if it can't be read or written. */
    public boolean scaleImage(File source, File target, int maxWidth, int maxHeight, boolean keepAspectRatio) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        // A missing file, or one that is not an image, leaves the size non-positive, so nothing is
        // decoded or written.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, maxWidth, maxHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        return bitmap != null && saveBitmap(bitmap, target, maxWidth, maxHeight, keepAspectRatio);
    }

    /**
     * Writes [bitmap] to [target] as JPEG, scaled down to fit the bounds (keeping its aspect ratio
     * when asked, else stretched to them); false if the file can't be written.
     */
    public boolean saveBitmap(Bitmap bitmap, File target, int maxWidth, int maxHeight, boolean keepAspectRatio) {
        Bitmap scaled = bitmap;
        // Only shrinks: an image already inside the bounds is written at its own size.
        if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
            int width = maxWidth;
            int height = maxHeight;
            if (keepAspectRatio) {
                // The smaller ratio wins so that both sides fit. Example: 4000x3000 into 1000x1000
                // gives scale 0.25 and 1000x750; without keepAspectRatio it would become
                // 1000x1000.
                float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
                // Taking at least 1 keeps an extreme aspect ratio from rounding a side down to
                // zero, which createScaledBitmap rejects.
                width = Math.max(1, Math.round(bitmap.getWidth() * scale));
                height = Math.max(1, Math.round(bitmap.getHeight() * scale));
            }
            scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        // FileOutputStream truncates an existing target file before the JPEG is written.
        try (FileOutputStream out = new FileOutputStream(target)) {
            return scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the largest power of two at which both halved sides still reach the bounds. Example:
     * 4000x3000 with bounds 1000x1000 steps to 2 (2000x1500). Step 4 would give 1000x750, which
     * misses the height, so the result is 2.
     */
    private static int sampleSize(int width, int height, int maxWidth, int maxHeight) {
        int sample = 1;
        while (width / (sample * 2) >= maxWidth && height / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        return sample;
    }
}
