/*
 * Defines an RxJava Action that registers a push token with the session as an HTTP pusher. It
 * takes the app id, app name and gateway URL from the owner's config repository, and the language
 * of the device's first configured locale.
 */
package app.room;

import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public final class PushRegistrationTask implements io.reactivex.functions.Action {
    public final org.gallarel.android.sdk.api.session.Session session;
    public final String token;
    public final PushTokenManager owner;
    public final String profileTag;

    // Registers an HTTP pusher for the token, using the device's current language.
    @Override
    public final void run() {
        org.gallarel.android.sdk.api.session.Session session = this.session;
        String token = this.token;
        PushTokenManager owner = this.owner;
        String profileTag = this.profileTag;
        String appId = owner.configRepository.getAppId();
        Configuration configuration = owner.context.getResources().getConfiguration();
        // From API 24 the full locale list is read. Older releases wrap the single legacy locale,
        // and the first entry supplies the language.
        androidx.core.os.LocaleListCompat localeList = Build.VERSION.SDK_INT >= 24 ? androidx.core.os.LocaleListCompat.wrap(configuration.getLocales()) : androidx.core.os.LocaleListCompat.create(configuration.locale);
        Locale locale = localeList.get(0);
        String language = locale.getLanguage();
        String string = owner.context.getString(owner.configRepository.getAppName());
        // The pusher is named after the session's device id. Without a device id it falls back to
        // the fixed label MOBILE.
        String name = session.getSessionParams().getDeviceId();
        if (name == null) {
            name = "MOBILE";
        }
        // The notify path is appended to the configured gateway URL. The last two arguments are
        // passed as false and true.
        session.addHttpPusher(token, appId, profileTag, language, string, name, owner.configRepository.getPushGatewayUrl() + "/_matrix/push/v1/notify", false, true);
    }

    public PushRegistrationTask(org.gallarel.android.sdk.api.session.Session session, String token, PushTokenManager owner, String profileTag) {
        this.session = session;
        this.token = token;
        this.owner = owner;
        this.profileTag = profileTag;
    }
}
