/*
 * Performs one-time process setup at startup and supplies the MatrixConfiguration. onCreate does
 * five things in order: it configures Mavericks view models with the debuggable flag, starts emoji
 * font loading once, and on API 26 and later replaces outdated notification channels with the
 * current three. It then routes undelivered RxJava errors to errorHandler and registers
 * appLifecycleObserver with the process lifecycle. onCreate reads notificationUtils and
 * appLifecycleObserver, so both must be assigned before it runs; this class never assigns them.
 */
package de.miritra.mapp.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.airbnb.mvrx.DefaultViewModelDelegateFactory;

import app.di.HiltBaseApplication;

import de.miritra.staffice.R;

import io.reactivex.functions.Consumer;

import notification.NotificationUtils;

import app.room.RoomDisplayNameFormatter;

import org.gallarel.android.sdk.api.MatrixConfiguration;

public final class App extends HiltBaseApplication implements MatrixConfiguration.Provider {
    /**
     * One shared instance, which onCreate installs as the global RxJava error handler.
     */
    public final Consumer<Throwable> errorHandler = new AppExceptionHandler();
    public AppLifecycleObserver appLifecycleObserver;
    public NotificationUtils notificationUtils;

    @Override
    public void onCreate() {
        super.onCreate();
        // Tests only the FLAG_DEBUGGABLE bit of the application flags; the other bits in flags do
        // not affect the result.
        boolean isDebuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Passes the debug flag to Mavericks, with EmptyCoroutineContext in each of the three
        // coroutine context arguments.
        com.airbnb.mvrx.Mavericks.INSTANCE.setViewModelConfigFactory(new com.airbnb.mvrx.MavericksViewModelConfigFactory(isDebuggable, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE));
        com.airbnb.mvrx.ViewModelDelegateFactory delegateFactory = com.airbnb.mvrx.Mavericks.INSTANCE.getViewModelDelegateFactory();
        // Keeps the current delegate factory only when it already is a
        // DefaultViewModelDelegateFactory; any other factory is replaced by a new default one.
        com.airbnb.mvrx.Mavericks.INSTANCE.setViewModelDelegateFactory(!(delegateFactory instanceof DefaultViewModelDelegateFactory) ? new DefaultViewModelDelegateFactory() : delegateFactory);

        // Requests the emoji font from the downloadable font provider; the certificate array is
        // used to verify the provider's signature before its font is accepted.
        androidx.core.provider.FontRequest fontRequest = new androidx.core.provider.FontRequest("com.google.android.gms.fonts", "com.google.android.gms", "Noto Color Emoji Compat", R.array.com_google_android_gms_fonts_certs);
        androidx.emoji2.text.FontRequestEmojiCompatConfig emojiConfig = new androidx.emoji2.text.FontRequestEmojiCompatConfig(this, fontRequest);
        // Create the shared emoji instance only once
        if (!androidx.emoji2.text.EmojiCompat.isConfigured()) {
            // Double-checked: the outer test skips the lock once EmojiCompat is configured, and
            // the inner test stops a second init when another thread configured it between the two
            // tests.
            synchronized (androidx.emoji2.text.EmojiCompat.class) {
                if (!androidx.emoji2.text.EmojiCompat.isConfigured()) {
                    androidx.emoji2.text.EmojiCompat.init(emojiConfig);
                }
            }
        }

        // Remove outdated notification channels and (re)create the current ones
        NotificationUtils notificationUtils = this.notificationUtils;
        // Notification channels exist only from API 26, so on older versions no channel is deleted
        // or created.
        if (Build.VERSION.SDK_INT >= 26) {
            int accentColor = androidx.core.content.ContextCompat.getColor(notificationUtils.context, R.color.notification_accent_color);
            androidx.core.app.NotificationManagerCompat notificationManager = notificationUtils.notificationManager;
            // Channels whose id starts with the old noisy base id are deleted before
            // the current channels are created.
            for (NotificationChannel channel : notificationManager.getNotificationChannels()) {
                String channelId = channel.getId();
                // Case-sensitive prefix match (ignoreCase false), so every channel id that begins
                // with this base is removed, whatever its suffix.
                if (kotlin.text.StringsKt.startsWith(channelId, "DEFAULT_NOISY_NOTIFICATION_CHANNEL_ID_BASE", false)) {
                    notificationManager.deleteNotificationChannel(channelId);
                }
            }
            // These two ids are deleted only when present; the silent channel is created again
            // below under the _V2 id.
            for (String channelId : kotlin.collections.CollectionsKt.listOf(new String[]{"DEFAULT_SILENT_NOTIFICATION_CHANNEL_ID",
                    "CALL_NOTIFICATION_CHANNEL_ID"})) {
                if (notificationManager.getNotificationChannel(channelId) != null) {
                    notificationManager.deleteNotificationChannel(channelId);
                }
            }

            String noisyName = notificationUtils.context.getString(R.string.notification_noisy_notifications);
            // An empty string resource falls back to a fixed English name; the description below
            // uses the resource as it is, even when empty.
            NotificationChannel noisyChannel = new NotificationChannel("DEFAULT_NOISY_NOTIFICATION_CHANNEL_ID",
                    noisyName.length() == 0 ? "Noisy notifications" : noisyName, NotificationManager.IMPORTANCE_DEFAULT);
            noisyChannel.setDescription(notificationUtils.context.getString(R.string.notification_noisy_notifications));
            noisyChannel.enableVibration(true);
            noisyChannel.enableLights(true);
            noisyChannel.setLightColor(accentColor);
            // Creating a channel whose id already exists updates its name and description but
            // keeps the user's settings, so this can run on every start.
            notificationManager.createNotificationChannel(noisyChannel);

            String silentName = notificationUtils.context.getString(R.string.notification_silent_notifications);
            NotificationChannel silentChannel = new NotificationChannel("DEFAULT_SILENT_NOTIFICATION_CHANNEL_ID_V2",
                    silentName.length() == 0 ? "Silent notifications" : silentName, NotificationManager.IMPORTANCE_LOW);
            silentChannel.setDescription(notificationUtils.context.getString(R.string.notification_silent_notifications));
            // A null sound together with IMPORTANCE_LOW keeps this channel silent; its lights
            // still use the accent color.
            silentChannel.setSound(null, null);
            silentChannel.enableLights(true);
            silentChannel.setLightColor(accentColor);
            notificationManager.createNotificationChannel(silentChannel);

            String listeningName = notificationUtils.context.getString(R.string.notification_listening_for_events);
            NotificationChannel listeningChannel = new NotificationChannel("LISTEN_FOR_EVENTS_NOTIFICATION_CHANNEL_ID",
                    listeningName.length() == 0 ? "Listening for events" : listeningName, NotificationManager.IMPORTANCE_MIN);
            listeningChannel.setDescription(notificationUtils.context.getString(R.string.notification_listening_for_events));
            listeningChannel.setSound(null, null);
            // IMPORTANCE_MIN with no sound and no launcher badge keeps notifications on this
            // channel as unobtrusive as the platform allows.
            listeningChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(listeningChannel);
        }

        // From here on, errors that RxJava cannot deliver go to AppExceptionHandler, including
        // failures from subscribe() calls that have no error callback.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errorHandler);

        // The observer now gets ON_START and ON_STOP for the app as a whole, not for single
        // activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleObserver);
    }

    @Override
    public MatrixConfiguration providesMatrixConfiguration() {
        // Builds a new configuration on every call, with a display-name formatter bound to this
        // application.
        return new MatrixConfiguration(new RoomDisplayNameFormatter(this));
    }

}
