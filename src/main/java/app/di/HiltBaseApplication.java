package app.di;

import android.app.Application;

import de.miritra.mapp.core.App;

/** The base {@link Application} for Hilt-enabled applications. */
public abstract class HiltBaseApplication extends Application
    implements o8.b_2 {

  public final dagger.hilt.android.internal.managers.a_2 activityComponentManager =
      new dagger.hilt.android.internal.managers.a_2(
          new dagger.hilt.android.internal.managers.b_2() {
          });

  @Override
  public final Object a() {
    // Delegates to the manager created above.
    return activityComponentManager.a();
  }

  @Override
  public void onCreate() {
    ((ApplicationComponent) a()).injectApp((App) this) ;
    super.onCreate();
  }
}
