/*
 * Turns a push message that carries a JSON news entry under dataKey into a system notification,
 * but only when the user is logged in. handleMessage checks the key and the login, registers the
 * channel on Android 8 and later, and prepares a builder. It starts a background sync if the app
 * is in the foreground, then parses the news. If the news is unread, it fills in the text, a large
 * icon loaded through Glide and a tap intent to MainActivity before posting the notification. Any
 * throwable is passed on unchanged through rethrow.
 */
package app.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.password.AuthRepository;

import de.miritra.mapp.main.MainActivity;
import de.miritra.mapp.news.News;
import de.miritra.staffice.R;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import news.NewsNotificationHandler;

import kotlin.collections.MapsKt;

/**
 * Base implementation for all notification handlers.
 */
public abstract class AbstractNotificationHandler implements MessageHandler
{
	public final String dataKey;
	public final String channelId;
	public final AuthRepository settings;
	public final javax.inject.Provider<Context> contextProvider;
	public final javax.inject.Provider<NotificationManager> notificationManagerProvider;

	public AbstractNotificationHandler(final String dataKey, final String channelId, final AuthRepository settings, final javax.inject.Provider<Context> contextProvider, final javax.inject.Provider<NotificationManager> notificationManagerProvider)
	{
		this.dataKey = dataKey;
		this.channelId = channelId;
		this.settings = settings;
		this.contextProvider = contextProvider;
		this.notificationManagerProvider = notificationManagerProvider;
	}

	@Override
	public final boolean handleMessage(final Map<String, String> data)
	{
		try
		{
			// only messages that include the data key are handled, and only if the check of the settings passes
			if (!data.containsKey(dataKey)
				|| !(Boolean) settings.isLoggedIn().blockingGet())
			{
				// Returning false tells the caller the message was not handled; blockingGet waits
				// for the login check on the calling thread.
				return false;
			}

			// get news data as string
			final String newsData = MapsKt.getValue(data, dataKey);

			// register a notification channel for Android 8 and larger
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				final NewsNotificationHandler newsHandler = (NewsNotificationHandler) this;

				// craft the channel for news
				final NotificationChannel channel = new NotificationChannel(channelId, newsHandler.context.get().getString(R.string.news), NotificationManager.IMPORTANCE_DEFAULT);

				// get notification manager
				final NotificationManager manager = notificationManagerProvider.get();

				// register the notification channel
				manager.createNotificationChannel(channel);
			}

			// prepare a notification builder
			final androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(contextProvider.get(), channelId);
			builder.setSmallIcon(R.drawable.ic_notification);
			builder.setColor(androidx.core.content.ContextCompat.getColor(contextProvider.get(), R.color.colorPrimary));
			builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

			// copy the data without the data key
			final Map<String, String> newsInfo = MapsKt.toMutableMap(data);
			// Example: with dataKey "news" and data {news: json, a: b}, the copy ends up as {a: b}
			// while the original map stays unchanged.
			newsInfo.remove(dataKey);
			MapsKt.optimizeReadOnlyMap(newsInfo);

			final NewsNotificationHandler newsHandler = (NewsNotificationHandler) this;

			// load the news only while the app is resumed
			final Lifecycle.State state = ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
			// A sync starts only while the process is RESUMED; its items are ignored and
			// onErrorComplete swallows any error, so a failed sync never reaches this handler.
			if (state == Lifecycle.State.RESUMED)
			{
				final io.reactivex.Observable newsUpdate = newsHandler.syncRepository.synchronize();
				new io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable<>(newsUpdate).onErrorComplete().subscribe();
			}

			// fromJson may return null, in which case tag stays null and nothing is posted.
			final News news = (News) newsHandler.moshi.get().adapter(News.class).fromJson(newsData);

			// optional tag used for the notification
			String tag = null;
			if (news != null)
			{
				final String content = news.content;
				// An already read news entry leaves tag null, so the message still counts as
				// handled but shows no notification.
				if (!(Boolean) newsHandler.newsRepository.isRead(news.id).blockingGet())
				{
					builder.setContentTitle(news.headline);
					builder.setContentText(content);
					final androidx.core.app.NotificationCompat.BigTextStyle style = new androidx.core.app.NotificationCompat.BigTextStyle();
					style.bigText(content);
					builder.setStyle(style);
					builder.setAutoCancel(true);

					// load the image of the news as large icon
					final String url = news.image;
					// Width and height come from the platform's large icon dimensions, so Glide
					// scales the bitmap to that size.
					final int width = newsHandler.contextProvider.get().getResources()
							.getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
					final int height = newsHandler.contextProvider.get().getResources()
							.getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
					try
					{
						final com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(newsHandler.contextProvider.get()).asBitmap().load(url);
						final com.bumptech.glide.request.FutureTarget<Bitmap> target = request.submit(width,
								height);
						// target.get() blocks until Glide finishes; if it is interrupted or the
						// load fails, the error is printed and the notification goes out without a
						// large icon.
						builder.setLargeIcon((Bitmap) target.get());
					}
					catch (final InterruptedException e)
					{
						e.printStackTrace();
					}
					catch (final ExecutionException e)
					{
						e.printStackTrace();
					}

					// open the news in the main activity
					final Intent intent = new Intent(newsHandler.context.get(), MainActivity.class);
					final UUID id = news.id;
					final Bundle bundle = new Bundle();
					bundle.putSerializable("id", id);
					intent.putExtras(bundle);
					final Context context = newsHandler.context.get();
					final androidx.core.app.TaskStackBuilder stackBuilder = androidx.core.app.TaskStackBuilder.create(context);
					// Adds MainActivity together with any parent activities declared for it, so
					// the pending intent recreates that back stack.
					stackBuilder.addNextIntentWithParentStack(intent);
					builder.setContentIntent(stackBuilder.getPendingIntent(0, 268435456));
					// Tagging with the news id, together with the fixed id 0, makes a later
					// message for the same news replace its notification instead of adding
					// another.
					tag = news.id.toString();
				}
			}

			if (tag != null)
			{
				// create actual notification based on the builder
				final Notification notification = builder.build();

				// get notification manager
				final NotificationManager manager = notificationManagerProvider.get();

				// show the notification
				manager.notify(tag, 0, notification);
			}

			// Returns true whenever the key was present and the user was logged in, whether or not
			// a notification was posted.
			return true;
		}
		catch (final Throwable thrown)
		{
			// Any checked or unchecked throwable leaves this method as it is, without wrapping.
			throw rethrow(thrown);
		}
	}

	/**
	 * Rethrows the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
	{
		// The cast to T is unchecked and erased, so the original throwable is thrown without a
		// checked declaration; the RuntimeException return type only lets callers write throw
		// rethrow(...).
		throw (T) thrown;
	}
}
