/*
 * Ties background work to whether the app is in the foreground. On each ON_START it takes the
 * first auth state and maps it through a SwitchMapper built from this observer, which holds the
 * sync, push, auth and room-action dependencies. It then subscribes to the resulting Completable.
 * On ON_STOP it cancels every subscription made since. The composite disposable is shared by both
 * callbacks and lives as long as the observer.
 */
package de.miritra.mapp.core;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.password.AuthRepository;

import app.push.PushController;

import app.room.RoomActions;
import app.room.SwitchMapper;

import sync.SyncRepository;

public final class AppLifecycleObserver implements LifecycleObserver {
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable compositeDisposable;
    public final SyncRepository syncRepository;
    public final PushController pushRepository;
    public final AuthRepository authRepository;
    public final RoomActions chatSessionRepository;

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    public final void onEnterForeground() {
        // firstOrError turns an auth stream that completes without a value into an error;
        // subscribe() has no error callback, so any failure goes to the global RxJava error
        // handler.
        compositeDisposable.add(authRepository.observeAuthState()
                .firstOrError()
                .flatMapCompletable(new SwitchMapper(this))
                .subscribe());
    }

    public AppLifecycleObserver(Context context, SyncRepository syncRepository, PushController pushRepository, AuthRepository authRepository, RoomActions chatSessionRepository) {
        this.context = context;
        this.syncRepository = syncRepository;
        this.pushRepository = pushRepository;
        this.authRepository = authRepository;
        this.chatSessionRepository = chatSessionRepository;
        // Created once per observer; every foreground cycle adds to this same container.
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public final void onEnterBackground() {
        // Dispose all tracked subscriptions while keeping the container usable
        this.compositeDisposable.clear();
    }

}
