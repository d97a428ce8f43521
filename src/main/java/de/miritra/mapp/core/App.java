package de.miritra.mapp.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.lifecycle.w_2;

import com.airbnb.mvrx.DefaultViewModelDelegateFactory;

import app.di.HiltBaseApplication;

import de.miritra.staffice.R;

import app.function.e_2;

import notification.NotificationUtils;

import app.room.RoomDisplayNameFormatter;

/**
 * Sets process-wide state once at startup: debuggable flag, the shared emoji instance,
 * notification channels, the error handler and the lifecycle observer.
 */
public final class App extends HiltBaseApplication implements de.c_2.a_2 {
    public final e_2<Throwable> errorHandler = new AppExceptionHandler();
    public AppLifecycleObserver appLifecycleObserver;
    public NotificationUtils notificationUtils;

    @Override
    public void onCreate() {
        // notificationUtils and appLifecycleObserver are read below, so they must already be
        // assigned when super.onCreate() returns.
        super.onCreate();
        // Read from the installed application's flags at runtime.
        boolean isDebuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        k2.g_2.b = new k2.r_2(isDebuggable, null, null, null, 14);
        k2.h0_2 delegateFactory = k2.g_2.a;
        // An existing DefaultViewModelDelegateFactory is kept; any other factory is replaced with
        // a new one.
        k2.g_2.a = !(delegateFactory instanceof DefaultViewModelDelegateFactory) ? new DefaultViewModelDelegateFactory() : delegateFactory;

        // The certificate array lets the Google Play services font provider be verified before the
        // emoji font is served.
        g0.e_2 fontRequest = new g0.e_2("com.google.android.gms.fonts", "com.google.android.gms", "Noto Color Emoji Compat", R.array.com_google_android_gms_fonts_certs);
        s0.e_2 emojiConfig = new s0.e_2(this, fontRequest);
        // Create the shared emoji instance only once
        if (s0.a_2.i == null) {
            synchronized (s0.a_2.h) {
                // Checked again under the lock so two threads that both saw null don't each create
                // an instance.
                if (s0.a_2.i == null) {
                    s0.a_2.i = new s0.a_2(emojiConfig);
                }
            }
        }

        // Remove outdated notification channels and (re)create the current ones
        NotificationUtils notificationUtils = this.notificationUtils;
        // Notification channels only exist from API 26; on older versions this whole block is
        // skipped.
        if (Build.VERSION.SDK_INT >= 26) {
            int accentColor = a0.a_2.b(notificationUtils.context, R.color.notification_accent_color);
            androidx.core.app.b_2 notificationManager = notificationUtils.notificationManager;
            // Channels whose id matches the old noisy base id under pc.i_2.Q are deleted before
            // the current channels are created.
            for (NotificationChannel channel : notificationManager.b.getNotificationChannels()) {
                String channelId = channel.getId();
                if (pc.i_2.Q(channelId, "DEFAULT_NOISY_NOTIFICATION_CHANNEL_ID_BASE", false, 2)) {
                    notificationManager.b.deleteNotificationChannel(channelId);
                }
            }
            // These ids are deleted only if present. The silent channel comes back under a _V2 id
            // because an existing channel's sound and importance can't be changed by the app.
            for (String channelId : b8.i_2.s(new String[]{"DEFAULT_SILENT_NOTIFICATION_CHANNEL_ID",
                    "CALL_NOTIFICATION_CHANNEL_ID"})) {
                if (notificationManager.b.getNotificationChannel(channelId) != null) {
                    notificationManager.b.deleteNotificationChannel(channelId);
                }
            }

            String noisyName = notificationUtils.context.getString(R.string.notification_noisy_notifications);
            // An empty string resource falls back to a fixed English name.
            NotificationChannel noisyChannel = new NotificationChannel("DEFAULT_NOISY_NOTIFICATION_CHANNEL_ID",
                    noisyName.length() == 0 ? "Noisy notifications" : noisyName, NotificationManager.IMPORTANCE_DEFAULT);
            noisyChannel.setDescription(notificationUtils.context.getString(R.string.notification_noisy_notifications));
            noisyChannel.enableVibration(true);
            noisyChannel.enableLights(true);
            noisyChannel.setLightColor(accentColor);
            notificationManager.a(noisyChannel);

            String silentName = notificationUtils.context.getString(R.string.notification_silent_notifications);
            NotificationChannel silentChannel = new NotificationChannel("DEFAULT_SILENT_NOTIFICATION_CHANNEL_ID_V2",
                    silentName.length() == 0 ? "Silent notifications" : silentName, NotificationManager.IMPORTANCE_LOW);
            silentChannel.setDescription(notificationUtils.context.getString(R.string.notification_silent_notifications));
            // No sound plus IMPORTANCE_LOW keeps these notifications quiet.
            silentChannel.setSound(null, null);
            silentChannel.enableLights(true);
            silentChannel.setLightColor(accentColor);
            notificationManager.a(silentChannel);

            String listeningName = notificationUtils.context.getString(R.string.notification_listening_for_events);
            NotificationChannel listeningChannel = new NotificationChannel("LISTEN_FOR_EVENTS_NOTIFICATION_CHANNEL_ID",
                    listeningName.length() == 0 ? "Listening for events" : listeningName, NotificationManager.IMPORTANCE_MIN);
            listeningChannel.setDescription(notificationUtils.context.getString(R.string.notification_listening_for_events));
            listeningChannel.setSound(null, null);
            listeningChannel.setShowBadge(false);
            notificationManager.a(listeningChannel);
        }

        ya.a_2.a = errorHandler;

        w_2.t.q.a(appLifecycleObserver);
    }

    @Override
    public de.c_2 b() {
        // Returns a new instance on every call; only the display-name formatter is supplied.
        return new de.c_2(null, null, null, null, null, null, null, false, null, new RoomDisplayNameFormatter(this), 511);
    }

}
