/*
 * Turns the events reported by push rules into drawer notifications. Each event is resolved
 * against the current session and handed to the drawer manager, and the drawer is redrawn once per
 * batch. The session field is set from outside and read on every callback.
 */
package app.push;

import de.miritra.chat.notifications.NotifiableEventResolver;
import de.miritra.chat.notifications.NotificationDrawerManager;

import java.util.List;

import org.gallarel.android.sdk.api.pushrules.PushRuleListener;
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent;

/**
 * Listens to the push rules of the current chat session and puts the events they notify about
 * into the notification drawer. session is the session it listens to, or null.
 */
public final class PushRuleTriggerListener implements PushRuleListener {

    public org.gallarel.android.sdk.api.session.Session session;

    public final javax.inject.Provider<NotificationDrawerManager> notificationDrawerManager;

    public final NotifiableEventResolver resolver;

    @javax.inject.Inject
    public PushRuleTriggerListener(javax.inject.Provider<NotificationDrawerManager> notificationDrawerManager, NotifiableEventResolver resolver) {
        this.notificationDrawerManager = notificationDrawerManager;
        this.resolver = resolver;
    }

    @Override
    public void onEvents(List<TimelineEvent> events) {
        // Copying the field into a local means the null check and the loop use the same session,
        // even if the field is replaced meanwhile.
        org.gallarel.android.sdk.api.session.Session session = this.session;
        if (session == null) {
            // Without a session the whole batch is dropped, not kept for later.
            return;
        }
        // The provider is asked once per batch, so the manager is fetched when needed rather than
        // at construction.
        NotificationDrawerManager manager = this.notificationDrawerManager.get();
        for (TimelineEvent event : events) {
            manager.onNotifiableEventReceived(this.resolver.resolveMessageEvent(event, session));
        }
        // A single refresh after the loop redraws once per batch, and an empty list still triggers
        // it.
        manager.refreshNotificationDrawer();
    }
}
