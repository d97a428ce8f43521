package app.room;

import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;

import app.inject.LazyValue;

import de.miritra.staffice.R;

public final class NotificationSettings implements ProxyState {
    public final SharedPreferences preferences;
    public final LazyValue<RoomSource> pushRepository;

    public NotificationSettings(SharedPreferences sharedPreferences, LazyValue<RoomSource> pushRepository) {
        this.preferences = sharedPreferences;
        this.pushRepository = pushRepository;
    }

    @Override
    public int getCount() {
        // This returns the app name string resource id, not a count.
        return R.string.app_name;
    }

    @Override
    public boolean isReady() {
        // Notifications count as enabled until the preference has been written.
        return this.preferences.getBoolean("chat_notifications_enabled", true);
    }

    @Override
    public Uri getUri() {
        // Uses the platform's default notification sound.
        return RingtoneManager.getDefaultUri(2);
    }
}
