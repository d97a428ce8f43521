/*
 * Exposes chat notification settings through the MediaInfo interface: a string resource id, an
 * enabled flag read from shared preferences, and a default ringtone URI from the system.
 */
package app.room;

import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;

import javax.inject.Provider;

import de.miritra.staffice.R;

public final class NotificationSettings implements MediaInfo {
    public final SharedPreferences preferences;
    public final Provider<RoomSource> pushRepository;

    public NotificationSettings(SharedPreferences sharedPreferences, Provider<RoomSource> pushRepository) {
        this.preferences = sharedPreferences;
        this.pushRepository = pushRepository;
    }

    @Override
    public int getCount() {
        return R.string.app_name;
    }

    @Override
    public boolean isReady() {
        // Defaults to true, so notifications count as enabled until a false value is stored under
        // this key.
        return this.preferences.getBoolean("chat_notifications_enabled", true);
    }

    @Override
    public Uri getUri() {
        return RingtoneManager.getDefaultUri(2);
    }
}
