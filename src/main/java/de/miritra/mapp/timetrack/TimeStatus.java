/*
 * Four states; TrackedTimeDaoImpl stores them as codes 0–3 through explicit switches.
 */
package de.miritra.mapp.timetrack;

public enum TimeStatus {
    START,
    PAUSE,
    RESUME,
    END;

    private TimeStatus() {}
}
