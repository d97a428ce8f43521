package app.di;

import java.io.IOException;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** The app's component pointed at a running stand-in server, as the tests use it. */
public final class TestComponents {
    private TestComponents() {
    }

    public static StandInServer startServer() throws IOException {
        return StandInServer.start(Path.of("stubs/server/seed.json"));
    }

    /** The app's component whose server URL setting points at [server]. */
    public static AppComponents at(StandInServer server) {
        AppComponents components = new AppComponents(RuntimeEnvironment.getApplication());
        components.sharedPreferencesProvider.get().edit().putString(AppComponents.SERVER_URL, server.baseUrl()).commit();
        return components;
    }

    /** As [at], logged in as a seed user who needs no password change. */
    public static AppComponents loggedIn(StandInServer server) {
        AppComponents components = at(server);
        components.apiInterceptorProvider.get().login("anna.berg@example.org", "anna-secret-1").blockingGet();
        return components;
    }

    /** The running App's own component, its server URL setting pointed at [server]. */
    public static AppComponents app(StandInServer server) {
        forgetFileProviderRoots();
        AppComponents components = AppComponents.from(RuntimeEnvironment.getApplication());
        components.sharedPreferencesProvider.get().edit().putString(AppComponents.SERVER_URL, server.baseUrl()).commit();
        return components;
    }

    /**
     * As [app], logged in as a seed user who needs no password change, as the login screen leaves
     * it: synced once and the configuration's theme stored (else MainActivity restarts for it).
     */
    public static AppComponents appLoggedIn(StandInServer server) {
        AppComponents components = app(server);
        components.apiInterceptorProvider.get().login("anna.berg@example.org", "anna-secret-1").blockingGet();
        components.pushRestServiceProvider.get().sync().ignoreElements().blockingAwait();
        components.userCacheProvider.get().storeTheme(components.userCacheProvider.get().observeTheme().blockingFirst());
        return components;
    }

    /**
     * Creates the manifest's content providers, as Android does when the app's process starts
     * (Robolectric leaves that out): Firebase's start and the process lifecycle that App observes.
     * The process lifecycle outlives the test: a test that starts activities after this stops them
     * with [stop].
     */
    @SuppressWarnings("unchecked")
    public static void startProviders() throws Exception {
        // androidx.startup keeps the initializers it ran for the first test's app (Android starts
        // a new process each time), so its record is dropped before the providers start.
        java.lang.reflect.Field initializer = androidx.startup.AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
        android.app.Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    /** Stops the activity, if any, and lets the process lifecycle see the app in the background. */
    public static void stop(ActivityController<?> activity) {
        if (activity != null) {
            activity.pause().stop().destroy();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /**
     * FileProvider keeps the folders of each authority in a static cache, while Robolectric gives each
     * test a files folder of its own: the cache of an earlier test would refuse this test's files.
     */
    private static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
