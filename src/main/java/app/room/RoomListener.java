package app.room;

import app.session.MatrixSession;

/**
 * Gets the session once it is ready, then a call on each update.
 */
public interface RoomListener {
    void onSessionReady(MatrixSession session);

    void onUpdate();
}
