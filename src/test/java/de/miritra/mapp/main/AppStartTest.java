/*
 * Starts the app as a launcher would, after writing the server's base URL into the default shared
 * preferences before any activity reads it. startLauncher resolves the launcher intent through the
 * package manager and builds that activity. The first test walks its visible view tree with
 * collectTexts and draws the window with save. The other tests follow the next started intent:
 * after appLoggedIn the login screen hands over to MainActivity, and a MainActivity built without
 * a stored login hands back to AuthActivity.
 */
package de.miritra.mapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.di.AppComponents;
import app.di.TestComponents;
import de.miritra.mapp.auth.AuthActivity;
import de.miritra.staffice.R;
import server.StandInServer;

/**
 * The start command (README): Robolectric plays Android's part. It starts the launcher activity of
 * the manifest (the login screen), with the real App, against the stand-in server, prints what that
 * first screen shows and saves it as target/start.png. A stored login goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private StandInServer server;

    @Before
    public void startServer() throws IOException {
        server = TestComponents.startServer();
        // commit() writes synchronously, so the URL is stored before startLauncher builds the
        // first activity, which apply() would not ensure.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(AppComponents.SERVER_URL, server.baseUrl()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aNewUserSeesTheLoginScreen() throws IOException {
        ActivityController<? extends Activity> auth = startLauncher();
        // The class comes from the manifest's launcher entry, so this also checks that
        // AuthActivity is the launcher.
        assertEquals(AuthActivity.class, auth.get().getClass());

        // The decor view holds the window's whole tree, not only the content view.
        View root = auth.get().getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("First screen (" + auth.get().getClass().getSimpleName() + "):");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        save(root, new File("target/start.png"));

        // texts.toString() is the failure message, so a failing run lists everything that was on
        // screen.
        assertTrue(texts.toString(), texts.contains(auth.get().getString(R.string.account_login)));
    }

    @Test
    public void aUserWithAStoredLoginComesToTheMainScreen() {
        TestComponents.appLoggedIn(server);
        Activity auth = startLauncher().get();

        // peekNextStartedActivity only looks at the intent and leaves it in place, so
        // getNextStartedActivity can still take it below.
        TestComponents.idleUntil("the next screen", () -> shadowOf(auth).peekNextStartedActivity() != null);
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records started activities but does not launch them, so MainActivity is
        // built by hand with the same intent to keep its extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestComponents.idleUntil("the synced news", () -> TestComponents.texts(main).contains("New safety rules"));
    }

    @Test
    public void theMainScreenSendsALoggedOutUserToTheLogin() {
        // As a notification opens it.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Only the server URL was stored in setUp, with no login, so the first thing MainActivity
        // starts must be AuthActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The manifest's launcher activity, started with the launcher's intent. */
    private static ActivityController<? extends Activity> startLauncher() {
        // getLaunchIntentForPackage returns null when no launcher activity is declared, hence the
        // assertNotNull before the component is read.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launcher);
        try {
            // The class is loaded by the name in the intent's component, so which activity
            // launches is never written into the test.
            Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(activity, launcher).setup();
            // setup() runs the lifecycle up to resumed. Idling the main looper then runs the work
            // posted during those callbacks before callers look at the screen.
            ShadowLooper.idleMainLooper();
            return controller;
        } catch (ClassNotFoundException e) {
            // Wrapping the exception fails the test with its cause, without every caller having to
            // declare ClassNotFoundException.
            throw new AssertionError(e);
        }
    }

    /**
     * Walks the tree depth first in child order. It adds each TextView's text, or its hint in
     * brackets when the text is empty, so an empty field hinted Password adds [Password]. A view
     * that is not VISIBLE is skipped together with all its children. Buttons are TextViews, so
     * their labels are included.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                out.add(text.getText().toString());
            } else if (text.getHint() != null) {
                out.add("[" + text.getHint() + "]");
            }
        }
        // Checked separately from TextView, so a view that is both has its own text and its
        // children's text collected.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    private static void save(View root, File file) throws IOException {
        // A view not yet laid out reports 0, and createBitmap rejects a zero size, so 1080 by 1920
        // is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target directory when it is missing. getParentFile() is not null here
        // because the path has a directory part.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getPath());
    }
}
