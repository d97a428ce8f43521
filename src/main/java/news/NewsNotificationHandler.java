/*
 * Notification handler for the news channel, built on AbstractNotificationHandler with "news" as
 * both of its first two constructor arguments. The superclass receives the auth repository, the
 * context provider and the notification manager provider. This class keeps the context and Moshi
 * providers and the news and sync repositories in its own fields.
 */
package news;

import android.app.NotificationManager;
import android.content.Context;

import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import app.password.AuthRepository;

import app.push.AbstractNotificationHandler;

import sync.SyncRepository;

public final class NewsNotificationHandler extends AbstractNotificationHandler {
    public final javax.inject.Provider<Context> context;
    public final NewsRepository newsRepository;
    public final SyncRepository syncRepository;
    public final javax.inject.Provider<Moshi> moshi;

    /**
     * The null checks run only after the super call, so a null argument has already reached the
     * superclass constructor before the check throws. notificationManager is checked here but kept
     * only by the superclass.
     */
    public NewsNotificationHandler(AuthRepository authRepository, SyncRepository syncRepository, NewsRepository newsRepository, javax.inject.Provider<Context> context, javax.inject.Provider<Moshi> moshi, javax.inject.Provider<NotificationManager> notificationManager) {
        super("news", "news", authRepository, context, notificationManager);
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(syncRepository, "syncRepository");
        Intrinsics.checkNotNullParameter(newsRepository, "newsRepository");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
        this.syncRepository = syncRepository;
        this.newsRepository = newsRepository;
        this.context = context;
        this.moshi = moshi;
    }
}
