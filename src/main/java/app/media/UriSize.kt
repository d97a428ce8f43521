/*
 * Queries the provider for the SIZE column only, and use closes the cursor afterwards; a null
 * cursor from query also yields null.
 */
package app.media

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

/**
 * The size in bytes of the content behind [uri], as its provider reports it; null when the
 * provider does not know it.
 */
fun getSize(uri: Uri, contentResolver: ContentResolver): Long? =
    contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
        val column = cursor.getColumnIndex(OpenableColumns.SIZE)
        // Null when the column is absent (index -1), the cursor has no row, or the provider stored
        // null for the size.
        if (column >= 0 && cursor.moveToFirst() && !cursor.isNull(column)) cursor.getLong(column) else null
    }
