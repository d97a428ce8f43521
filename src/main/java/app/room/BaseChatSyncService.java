/*
 * Adds dependency injection to a sync service. generatedComponent builds a single
 * ServiceComponentManager on first use and returns its component. onCreate uses that component to
 * inject the service once, before the superclass start-up runs.
 */
package app.room;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import de.miritra.chat.ChatSyncService;

import org.gallarel.android.sdk.internal.session.sync.job.SyncService;

public abstract class BaseChatSyncService extends SyncService implements GeneratedComponentManager {
  /**
   * Volatile, so a thread that skips the lock on the fast path sees a fully built manager.
   */
  public volatile ServiceComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Lazily create the component manager (double-checked locking)
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new ServiceComponentManager(this);
        }
      }
    }

    return this.componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag stops a repeated onCreate from injecting twice.
    if (!this.injected) {
      this.injected = true;
      SyncServiceCallback callback = (SyncServiceCallback)this.generatedComponent();
      callback.injectChatSyncService((ChatSyncService)this);
    }

    super.onCreate();
  }
}
