/*
 * Injects the receiver's fields from the Hilt component of the receiving context, once per
 * instance. The component must implement Injector and the instance must be a
 * NotificationBroadcastReceiver, or a cast throws ClassCastException.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import de.miritra.chat.notifications.NotificationBroadcastReceiver;

/**
 * Base of NotificationBroadcastReceiver that injects its fields from the app's component on the
 * first broadcast, before the receiver handles it.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
  /** Implemented by the app's component: sets the receiver's injected fields. */
  public interface Injector {
    void injectNotificationBroadcastReceiver(NotificationBroadcastReceiver receiver);
  }

  /**
   * volatile makes a true written under the lock visible to the check made without the lock.
   */
  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // Double-checked: the outer test skips the lock once injection is done, and the inner test
    // stops a thread that waited on the lock from injecting a second time.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((Injector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectNotificationBroadcastReceiver((NotificationBroadcastReceiver) this);
          injected = true;
        }
      }
    }
  }
}
