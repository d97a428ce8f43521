/*
 * Callback that receives a ready Session, plus a bare update notification.
 */
package app.room;

import org.gallarel.android.sdk.api.session.Session;

public interface RoomListener {
    void onSessionReady(Session session);

    void onUpdate();
}
