/*
 * Creates File handles inside the app's cache area, using external cache storage when the Context
 * offers it and internal cache otherwise. createMediaFile, createMediaFileIn and getCacheFile all
 * resolve their directory through getCacheDir and return null when no cache directory is
 * available. Only the optional subdirectory is made on disk; the returned file paths are not
 * created.
 */
package app.storage;

import android.content.Context;
import android.webkit.MimeTypeMap;

import app.util.android.StringFormats;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileCache {
    public Context context;

    public FileCache(Context context) {
        this.context = context;
    }

    public File createMediaFile(String mimeType) {
        return createMediaFileIn(mimeType, null);
    }

    // Timestamp-named file whose extension is derived from the MIME type
    public File createMediaFileIn(String mimeType, String cacheDir) {
        var dir = getCacheDir(cacheDir);

        if (dir == null) {
            return null;
        }

        var extMimeType = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(mimeType);
        // Names have second resolution, so two calls within the same second for the same MIME type
        // return the same path; Locale.US keeps the digits ASCII whatever the device locale.
        var timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // When MimeTypeMap knows no extension for the type, the name is the bare timestamp with no
        // trailing dot.
        var fileName = new StringBuilder("")
                .append(timeStamp)
                .append(extMimeType != null ? StringFormats.concat(".", extMimeType) : "")
                .toString();
        return new File(dir, fileName);

    }

    public File getCacheFile(String cacheFile) {
        var dir = getCacheDir(null);
        return dir != null ? new File(dir, cacheFile) : null;
    }

    // Prefers the external cache, falls back to the internal one; creates the subdirectory if given
    public File getCacheDir(String cacheDir) {
        var dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }

        // With no subdirectory requested the base cache directory is returned as is, and null only
        // when neither cache is available.
        if (dir == null || cacheDir == null) {
            return dir;
        }

        dir = new File(dir, cacheDir);
        // mkdir makes just this one level under the cache directory; an existing directory is left
        // alone and returned.
        dir.mkdir();
        return dir;
    }

}
