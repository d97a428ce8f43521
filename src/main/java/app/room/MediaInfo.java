/*
 * Describes a media item by a count, a URI and a readiness flag.
 */
package app.room;

import android.net.Uri;

public interface MediaInfo {
    int getCount();

    Uri getUri();

    boolean isReady();
}
