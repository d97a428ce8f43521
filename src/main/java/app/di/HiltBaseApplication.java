/*
 * Application base that owns the Hilt component manager. The first generatedComponent() call
 * builds an AppComponents for this application, and onCreate injects the app through it before the
 * framework's own onCreate runs.
 */
package app.di;

import android.app.Application;

import de.miritra.mapp.core.App;

/** The base {@link Application} for Hilt-enabled applications. */
public abstract class HiltBaseApplication extends Application
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  /**
   * ApplicationComponentManager calls the supplier once and caches the result, so every
   * generatedComponent() call returns the same AppComponents.
   */
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager activityComponentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(
          new dagger.hilt.android.internal.managers.ComponentSupplier() {
            @Override
            public Object get() {
              return new AppComponents(HiltBaseApplication.this);
            }
          });

  @Override
  public final Object generatedComponent() {
    return activityComponentManager.generatedComponent();
  }

  /**
   * The cast to App means the running application must be an App, otherwise ClassCastException is
   * thrown before super.onCreate.
   */
  @Override
  public void onCreate() {
    ((ApplicationComponent) generatedComponent()).injectApp((App) this) ;
    super.onCreate();
  }
}
