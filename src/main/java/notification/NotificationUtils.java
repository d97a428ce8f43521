/*
 * Bundles an application context with a NotificationManagerCompat built from it once, in the
 * constructor, so every caller shares the same manager.
 */
package notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** The context and notification manager through which the app sets up and posts notifications. */
public final class NotificationUtils {
    public final Context context;
    public final NotificationManagerCompat notificationManager;

    public NotificationUtils(Context context) {
        this.context = context;
        this.notificationManager = NotificationManagerCompat.from(context);
    }
}
