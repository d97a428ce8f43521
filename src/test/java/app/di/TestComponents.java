package app.di;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.mvrx.Success;
import com.airbnb.mvrx.Uninitialized;
import com.airbnb.mvrx.ViewModelStateContainerKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import de.miritra.mapp.main.MainActivity;
import de.miritra.mapp.main.MainViewModel;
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
        forgetShownSnackbar();
        // Glide is made once a process, with the loaders of that process's App: an earlier test's
        // would read an earlier chat session's files.
        com.bumptech.glide.Glide.tearDown();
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
     */
    @SuppressWarnings("unchecked")
    public static void startProviders() throws Exception {
        // androidx.startup keeps the initializers it ran for the first test's app (Android starts
        // a new process each time), so its record is dropped before the providers start.
        java.lang.reflect.Field initializer = androidx.startup.AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
        // Likewise the process lifecycle, which counts the activities an earlier test left started:
        // a new process has none, so the app is in the background until this test starts one.
        androidx.lifecycle.ProcessLifecycleOwner process = (androidx.lifecycle.ProcessLifecycleOwner) androidx.lifecycle.ProcessLifecycleOwner.get();
        androidx.lifecycle.LifecycleRegistry registry = (androidx.lifecycle.LifecycleRegistry) process.getLifecycle();
        if (registry.getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
        }
        if (registry.getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
        }
        for (String counter : new String[] {"startedCounter", "resumedCounter"}) {
            java.lang.reflect.Field field = process.getClass().getDeclaredField(counter);
            field.setAccessible(true);
            field.set(process, 0);
        }
        for (String sent : new String[] {"pauseSent", "stopSent"}) {
            java.lang.reflect.Field field = process.getClass().getDeclaredField(sent);
            field.setAccessible(true);
            field.set(process, true);
        }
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
     * MainActivity as the seed user comes to it from the login ([appLoggedIn]): it asks for a
     * sync; returned once that is done and the client's modules are in the bottom navigation. The
     * controller's activity is the current one, also after the activity was built again (recreate).
     */
    public static ActivityController<MainActivity> startMain(StandInServer server) {
        appLoggedIn(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("synchronizeRequired", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idleUntil("the first sync", () -> {
            MainViewModel viewModel = controller.get().getViewModel();
            return ViewModelStateContainerKt.withState(viewModel, state -> state.getSync() instanceof Uninitialized
                    && state.getClientModules() instanceof Success && !state.getClientModules().invoke().isEmpty()
                    && state.getTheme() instanceof Success && state.getTheme().invoke().equals(viewModel.getStoredTheme()));
        });
        return controller;
    }

    /**
     * Runs the main looper until [done] holds, while work on other threads goes on; its clock moves
     * on as real time does, so animations (a snackbar's entry) run. Fails after 60 s.
     */
    public static void idleUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Waited in vain for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the visible views of [activity]'s window. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of [view] and the visible views in it. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out, null);
        return out;
    }

    /** Clicks the visible view showing [text] (or the clickable view it lies in), as a user's tap would. */
    public static void clickText(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        idleUntil("a view showing " + text, () -> {
            collect(activity.getWindow().getDecorView(), new ArrayList<>(), view -> {
                if (found.isEmpty() && text.contentEquals(((TextView) view).getText())) {
                    found.add(view);
                }
            });
            return !found.isEmpty();
        });
        View view = found.get(0);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The dialog shown last, once it shows. */
    public static Dialog shownDialog() {
        idleUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks [dialog]'s positive button (OK, Save, ...). */
    public static void confirm(Dialog dialog) {
        dialog.findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void collect(View view, List<String> out, java.util.function.Consumer<View> textViews) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
            if (textViews != null) {
                textViews.accept(view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, textViews);
            }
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

    /**
     * Material's SnackbarManager is static and shows one snackbar at a time: a snackbar of an earlier
     * test whose timeout went with that test's looper would keep every later one waiting.
     */
    private static void forgetShownSnackbar() {
        try {
            java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
