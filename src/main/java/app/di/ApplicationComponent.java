/*
 * Declares the single entry point through which the App instance gets its fields filled in.
 */
package app.di;

import de.miritra.mapp.core.App;

/**
 * The application's component as HiltBaseApplication sees it: it fills in the fields App reads in
 * onCreate (its NotificationUtils and its AppLifecycleObserver).
 */
public interface ApplicationComponent {
    void injectApp(App app);
}
