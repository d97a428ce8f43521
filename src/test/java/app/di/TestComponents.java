package app.di;

import java.io.IOException;
import java.nio.file.Path;

import org.robolectric.RuntimeEnvironment;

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
}
