/*
 * Runs one of several unrelated side-effect actions as an RxJava Action. Each constructor fixes
 * kind and the target that run casts. Kind 0 marks a PushTokenManager as registered, and kind 1
 * pushes an empty Optional into the repository's session subject. Kind 2 starts session sync, kind
 * 4 reactivates a ChatStartViewModel, kind 5 clears Glide's disk cache, and kind 6 reloads today's
 * tracked times. No constructor sets kind 3.
 */
package app.room;

import androidx.lifecycle.Lifecycle;

import de.miritra.chat.ChatSessionRepositoryImpl;
import de.miritra.mapp.chat.start.ChatStartViewModel;
import de.miritra.mapp.chat.start.TargetScreen;
import de.miritra.mapp.settings.AppSettingsViewModel;
import de.miritra.mapp.timetrack.TimeTrackViewModel;

import java.util.Objects;

public final class ChatTask implements io.reactivex.functions.Action {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PushTokenManager manager = (PushTokenManager) this.target;
                manager.setRegistered(true);
                return;
            case 1:
                ChatSessionRepositoryImpl repository = (ChatSessionRepositoryImpl) this.target;
                // Emits an Optional with a null value. That is the no-session case, which
                // ChatMapper kinds 2 and 4 turn into an empty list and an empty Completable.
                repository.sessionSubject.onNext(new org.gallarel.android.sdk.api.util.Optional<>(null));
                return;
            case 2:
                org.gallarel.android.sdk.api.session.Session session = (org.gallarel.android.sdk.api.session.Session) this.target;
                // The sync flag is true only when the app process lifecycle is at least STARTED,
                // meaning the app is in the foreground.
                session.startSync(androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
                return;
            case 4:
                ChatStartViewModel startViewModel = (ChatStartViewModel) this.target;
                startViewModel.reactivate();
                return;
            case 5:
                AppSettingsViewModel settingsViewModel = (AppSettingsViewModel) this.target;
                // The Glide instance is looked up from the settings view model's context.
                com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(settingsViewModel.context);
                Objects.requireNonNull(glide);
                // Clearing only goes ahead when Util.isOnBackgroundThread() is true. Otherwise it throws
                // IllegalArgumentException carrying the background-thread message.
                if (!com.bumptech.glide.util.Util.isOnBackgroundThread()) {
                    throw new IllegalArgumentException("You must call this method on a background thread");
                } else {
                    glide.clearDiskCache();
                    return;
                }
            // Kind 6 lands here, as would any kind that has no case of its own.
            default:
                TimeTrackViewModel timeTrackViewModel = (TimeTrackViewModel) this.target;
                timeTrackViewModel.findTrackedTimesForToday();
                return;
        }
    }

    public ChatTask(ChatSessionRepositoryImpl target) {
        this.kind = 1;
        this.target = target;
    }

    public ChatTask(org.gallarel.android.sdk.api.session.Session session) {
        this.kind = 2;
        this.target = session;
    }

    public ChatTask(ChatStartViewModel target) {
        this.kind = 4;
        this.target = target;
    }

    public ChatTask(AppSettingsViewModel target) {
        this.kind = 5;
        this.target = target;
    }

    public ChatTask(TimeTrackViewModel target) {
        this.kind = 6;
        this.target = target;
    }

    public ChatTask(PushTokenManager target) {
        this.kind = 0;
        this.target = target;
    }
}
