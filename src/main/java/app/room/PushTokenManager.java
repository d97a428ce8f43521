/*
 * Keeps chat push registration in step with settings and session state. Shared preferences hold
 * whether push is enabled, whether it is already registered, and the last push token. getRooms
 * registers only when push is enabled, not yet registered and online; getRoom saves a new token
 * and then registers it. register waits for the current session and hands the token to
 * ActionFunction, while onSessionReady moves the push rule listener to the new session.
 */
package app.room;

import android.content.Context;
import android.content.SharedPreferences;

import app.push.PushRuleTriggerListener;
import app.token.TokenSources;

import repository.ConfigRepository;

import de.miritra.chat.notifications.NotificationDrawerManager;

import io.reactivex.internal.operators.maybe.MaybeCreate;
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import java.util.Objects;

public final class PushTokenManager implements RoomSource, RoomListener {

    public final Context context;

    public final ConfigRepository configRepository;

    /**
     * get() is called at each use rather than once at construction.
     */
    public final javax.inject.Provider<RoomActions> sessionRepository;

    public final PushRuleTriggerListener pushRuleTriggerListener;

    public final SharedPreferences sharedPreferences;

    public PushTokenManager(ConfigRepository configRepository, javax.inject.Provider<RoomActions> sessionRepository,
            PushRuleTriggerListener pushRuleTriggerListener, Context context, SharedPreferences sharedPreferences) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configRepository, "configRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pushRuleTriggerListener, "pushRuleTriggerListener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.configRepository = configRepository;
        this.sessionRepository = sessionRepository;
        this.pushRuleTriggerListener = pushRuleTriggerListener;
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    public final io.reactivex.Completable register(String str) {
        // Only the first value of observeRooms is used; an empty stream makes the Single fail.
        io.reactivex.Single single = this.sessionRepository.get().observeRooms().firstOrError();
        News2 function = News2.REQUIRE_SESSION;
        // REQUIRE_SESSION fails the chain with "Session not available" when no session is present.
        io.reactivex.internal.operators.single.SingleMap sessionSingle = new io.reactivex.internal.operators.single.SingleMap<>(single, function);
        ActionFunction actionFunction = new ActionFunction(str, this);
        // CallbackConsumer runs on subscription and ChatTask runs after the registration
        // completes; both receive this manager.
        return new SingleFlatMapCompletable<>(sessionSingle, actionFunction).doOnSubscribe(new CallbackConsumer(this)).doOnComplete(new ChatTask(this));
    }

    @Override
    public io.reactivex.Completable getRooms() {
        io.reactivex.Completable completable;
        // Push counts as enabled unless the key is set to false, and as unregistered until it is
        // set to true. Any blocking condition gives an empty Completable that completes at once.
        if (!this.sharedPreferences.getBoolean("chat_push_enabled", true) || this.sharedPreferences.getBoolean("chat_push_registered", false) || !this.sessionRepository.get().isOnline()) {
            completable = io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
            return completable;
        }
        io.reactivex.Maybe maybe = null;
        // A saved token is preferred; a token is requested from TokenSources.tokenSource only when
        // none is saved.
        String string = this.sharedPreferences.getString("chat_fcm_token", null);
        if (string != null) {
            maybe = new io.reactivex.internal.operators.maybe.MaybeJust<>(string);
        }
        if (maybe == null) {
            maybe = new MaybeCreate<>(TokenSources.tokenSource);
        }
        // If neither source yields a token, the Maybe is empty and the Completable simply
        // completes.
        MaybeFlatMapCompletable maybeFlatMapCompletable = new MaybeFlatMapCompletable<>(maybe, new SwitchMapper(this));
        return maybeFlatMapCompletable;
    }

    @Override
    public io.reactivex.Completable getRoom(String str) {
        // The token is saved before the checks, so it is kept even when registration is skipped
        // and getRooms can use it later.
        this.sharedPreferences.edit().putString("chat_fcm_token", str).apply();
        if (!this.sharedPreferences.getBoolean("chat_push_enabled", true) || !this.sessionRepository.get().isOnline()) {
            io.reactivex.Completable completable = io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
            return completable;
        }
        return register(str);
    }

    @Override
    public void onUpdate() {
        // Clearing the flag lets the next getRooms call register again.
        setRegistered(false);
    }

    @Override
    public void onSessionReady(org.gallarel.android.sdk.api.session.Session session) {
        PushRuleTriggerListener listener = this.pushRuleTriggerListener;
        Objects.requireNonNull(listener);
        // Detach the listener from the previous session and clear its pending notifications.
        org.gallarel.android.sdk.api.session.Session previousSession = listener.session;
        if (previousSession != null) {
            previousSession.removePushRuleListener(listener);
            listener.session = null;
            NotificationDrawerManager manager = listener.notificationDrawerManager.get();
            // The event list is cleared under its own lock, and the drawer refresh runs after the
            // lock is released.
            synchronized (manager.eventList) {
                manager.eventList.clear();
            }
            manager.refreshNotificationDrawer();
        }
        listener.session = session;
        session.addPushRuleListener(listener);
        session.fetchPushRules();
    }

    public final void setRegistered(boolean z) {
        // apply writes in the background, so the change is visible in these preferences at once
        // but may reach disk later.
        this.sharedPreferences.edit().putBoolean("chat_push_registered", z).apply();
    }
}
