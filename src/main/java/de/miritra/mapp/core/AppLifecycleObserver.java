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

/**
 * Subscribes to auth state when the app comes to the foreground and disposes that work when it
 * goes to the background.
 */
public final class AppLifecycleObserver implements LifecycleObserver {
    public final Context context;
    public final ia.a_2 compositeDisposable;
    public final SyncRepository syncRepository;
    public final PushController pushRepository;
    public final AuthRepository authRepository;
    public final RoomActions chatSessionRepository;

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    public final void onEnterForeground() {
        // Each ON_START adds a new subscription; the ON_STOP disposal keeps them from piling up
        // across foreground cycles.
        compositeDisposable.a(authRepository.observeAuthState()
                .j()
                .h(new SwitchMapper(this))
                .l());
    }

    /**
     * The container is created once here and reused for the object's whole lifetime.
     */
    public AppLifecycleObserver(Context context, SyncRepository syncRepository, PushController pushRepository, AuthRepository authRepository, RoomActions chatSessionRepository) {
        this.context = context;
        this.syncRepository = syncRepository;
        this.pushRepository = pushRepository;
        this.authRepository = authRepository;
        this.chatSessionRepository = chatSessionRepository;
        compositeDisposable = new ia.a_2();
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public final void onEnterBackground() {
        // Dispose all tracked subscriptions while keeping the container usable
        ia.a_2 compositeDisposable = this.compositeDisposable;
        if (!compositeDisposable.m) {
            va.b_2<ia.b_2> resources;
            synchronized (compositeDisposable) {
                // Checked again under the lock because another thread may change it between the
                // two reads. The tracked set is taken and cleared under the lock, then handed to d
                // outside it.
                if (compositeDisposable.m) {
                    return;
                }
                resources = compositeDisposable.l;
                compositeDisposable.l = null;
            }
            compositeDisposable.d(resources);
        }
    }

}
