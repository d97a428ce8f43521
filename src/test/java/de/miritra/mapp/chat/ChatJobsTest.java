/*
 * Robolectric tests for chat jobs reached from MainActivity: activating the chat, starting a
 * direct chat, uploading an avatar, and reactivating an unregistered chat. Each test runs against
 * its own server and a component graph built for it in setUp. Tests set up the user through the
 * app's providers, then call openChat, which syncs, builds MainActivity and taps the chat tab.
 * They then drive views by id and read state back through the providers. The static helpers idle,
 * row, texts and shown are shared with the other chat test classes in this package. Every
 * assertion relies on idle having drained the main looper first.
 */
package de.miritra.mapp.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.di.AppComponents;
import app.di.TestComponents;
import de.miritra.mapp.chat.backup.PrepareKeysBackupFragment;
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailActivity;
import de.miritra.mapp.chat.roomlist.ChatRoomListBaseFragment;
import de.miritra.mapp.chat.user.ChatState;
import de.miritra.mapp.main.MainActivity;
import de.miritra.staffice.R;
import server.StandInServer;

/** The chat jobs from the app's start (bottom navigation, Chat), against the stand-in server and chat SDK. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * New per test; tearDown stops it, so tests never share server state.
     */
    private StandInServer server;
    /**
     * Built once per test against that test's server. Tests log in or change the password through
     * it before calling openChat.
     */
    private AppComponents components;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        components = TestComponents.app(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity openChat() throws InterruptedException {
        // The sync runs after login or password change, so the user's data, including the chat
        // state, is present before MainActivity starts.
        components.pushRestServiceProvider.get().synchronize().blockingLast();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The backup fetch runs only when the first emission holds a session. An unregistered user
        // therefore still reaches the activation screen, and an activated one skips the backup
        // prompt.
        if (components.sessionStoreProvider.get().observeRooms().blockingFirst().hasValue()) {
            // An activated user made their key backup before (else the chat asks for one).
            components.sessionCoreProvider.get().fetchVersion("Backup-secret-1").blockingSubscribe();
        }
        // Tapping the bottom navigation's chat item swaps the container's fragment; idle lets that
        // transaction finish.
        main.findViewById(R.id.chat).performClick();
        idle();
        return main;
    }

    @Test
    public void activatingTheChatRegistersTheUserAndAsksForAKeyBackup() throws Exception {
        // Ben's first login: he sets his own password, his chat is not registered yet.
        components.apiInterceptorProvider.get().changePassword("ben.kurz@example.org", "start-1234", "ben-secret-2").blockingAwait();
        // The password change logs the user in without a registered chat, so the chat tab opens on
        // its activation action.
        MainActivity main = openChat();

        // The action button opens the registration form. It is prefilled from the user's profile,
        // as the last name check shows.
        main.findViewById(R.id.action).performClick();
        idle();
        assertEquals("Kurz", ((TextView) main.findViewById(R.id.chatUserLastName)).getText().toString());
        // Saving registers the chat and moves on to the key backup screen.
        main.findViewById(R.id.save).performClick();
        idle();

        assertTrue(shown(main) instanceof PrepareKeysBackupFragment);
        // A further sync makes the stored chat state reflect the registration before it is read.
        components.pushRestServiceProvider.get().sync().blockingLast();
        assertEquals(ChatState.ACTIVATED, components.userDataSourceProvider.get().observeChatState().blockingFirst());

        // The backup password must be confirmed with the same text.
        ((TextView) main.findViewById(R.id.password)).setText("Backup-secret-1");
        ((TextView) main.findViewById(R.id.confirmPassword)).setText("Backup-secret-2");
        // With mismatched entries, the error shows on the confirm field's layout. String.valueOf
        // turns a missing error into the text null, so the assertion still fails readably.
        main.findViewById(R.id.prepareBackup).performClick();
        idle();
        assertEquals(main.getString(R.string.error_password_mismatch),
                String.valueOf(((TextInputLayout) main.findViewById(R.id.confirmPasswordLayout)).getError()));
    }

    @Test
    public void aNewDirectChatTakesATextMessageAndIsListed() throws Exception {
        components.apiInterceptorProvider.get().login("anna.berg@example.org", "anna-secret-1").blockingGet();
        MainActivity main = openChat();
        // For a logged-in user with a backup, the container shows the room list and not the backup
        // screen.
        assertTrue(shown(main) instanceof ChatRoomListBaseFragment);

        // The search menu item lists colleagues in the same rooms RecyclerView that otherwise
        // lists rooms.
        shadowOf(main).clickMenuItem(R.id.search);
        idle();
        RecyclerView colleagues = main.findViewById(R.id.rooms);
        View david = row(colleagues, "David Roth");
        // The failure message lists every text in the list, so a failing run shows what was there.
        assertNotNull(texts(colleagues).toString(), david);
        david.performClick();
        idle();
        // Confirming the dialog starts creating the direct room.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the view model waits a second for the new room
        TestComponents.idleUntil("the new room's screen", () -> shadowOf(main).peekNextStartedActivity() != null);

        // peekNextStartedActivity above left the intent in place; getNextStartedActivity now takes
        // it for building the room screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatRoomDetailActivity.class.getName(), next.getComponent().getClassName());
        ChatRoomDetailActivity room = Robolectric.buildActivity(ChatRoomDetailActivity.class, next).setup().get();
        idle();
        ((TextView) room.findViewById(R.id.input)).setText("Hello David");
        room.findViewById(R.id.send).performClick();
        idle();

        assertNotNull(row(room.findViewById(R.id.messages), "Hello David"));
        // A successful send clears the input field.
        assertEquals("", ((TextView) room.findViewById(R.id.input)).getText().toString());
        // Going back to the chat tab must show the new message as the room's preview in the room
        // list pager.
        main.findViewById(R.id.chat).performClick();
        idle();
        assertNotNull(texts(main.getWindow().getDecorView()).toString(), row(main.findViewById(R.id.roomListViewPager), "Hello David"));
    }

    @Test
    public void aPickedAvatarIsUploadedFromTheChatProfile() throws Exception {
        components.apiInterceptorProvider.get().login("anna.berg@example.org", "anna-secret-1").blockingGet();
        MainActivity main = openChat();
        // A gallery app on the device.
        android.content.ComponentName gallery = new android.content.ComponentName("org.example.gallery", "org.example.gallery.Pick");
        // Registering an activity with an image ACTION_GET_CONTENT filter lets the avatar tap
        // resolve a picker. Without it, the profile shows the no-app message that the next test
        // expects.
        android.content.IntentFilter pick = new android.content.IntentFilter(Intent.ACTION_GET_CONTENT);
        pick.addDataType("image/*");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(gallery, pick);
        // The home button opens the chat profile that holds the avatar.
        shadowOf(main).clickMenuItem(android.R.id.home);
        idle();
        main.findViewById(R.id.avatar).performClick();
        idle();

        // The gallery hands back a picture in the shared Pictures folder.
        java.io.File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        // mkdirs makes sure the public Pictures directory exists in the test file system before
        // the 8 by 8 PNG is written.
        pictures.mkdirs();
        java.io.File picked = new java.io.File(pictures, "me.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The first result request is the picker. Answering it with RESULT_OK and the file uri
        // makes the profile start a crop step next.
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // The crop activity is built from the real crop intent. Its own result code and intent go
        // back to the profile as a finished crop.
        com.yalantis.ucrop.UCropActivity cropper = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, crop.intent).setup().get();
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
        main.findViewById(R.id.save).performClick();
        idle();

        // A sync pulls the uploaded profile back from the server before it is read.
        components.pushRestServiceProvider.get().sync().blockingLast();
        // The first profile value is cast to Present to reach the profile. A .png avatar path
        // shows the cropped picture was uploaded.
        chat.profile.UserProfile profile = (chat.profile.UserProfile) ((app.di.Present<?>) components.userDataSourceProvider.get().observeProfile().blockingFirst()).value;
        assertTrue(String.valueOf(profile.avatar), profile.avatar.endsWith(".png"));
    }

    @Test
    public void theChatProfileSaysSoWhenNoAppCanTakeOrPickAPicture() throws Exception {
        components.apiInterceptorProvider.get().login("anna.berg@example.org", "anna-secret-1").blockingGet();
        MainActivity main = openChat();
        shadowOf(main).clickMenuItem(android.R.id.home);
        idle();

        // Nothing is registered with the package manager in this test, so no app resolves picking
        // or taking a picture.
        main.findViewById(R.id.avatar).performClick();

        // idleUntil polls until the message text appears anywhere in the window.
        TestComponents.idleUntil("the no-picture-app message",
                () -> texts(main.getWindow().getDecorView()).contains(main.getString(R.string.error_no_image_source)));
    }

    @Test
    public void reactivatingAChatThatWasNeverRegisteredFailsAndKeepsTheState() throws Exception {
        // The password change and sync set up a user whose chat was never activated.
        components.apiInterceptorProvider.get().changePassword("ben.kurz@example.org", "start-1234", "ben-secret-2").blockingAwait();
        components.pushRestServiceProvider.get().synchronize().blockingLast();

        // reactivate emits its failure as a value, which blockingGet returns here; it must be a
        // ConnectionException.
        Throwable error = components.chatRestServiceProviderWrapped.get().reactivate().blockingGet();
        assertTrue(String.valueOf(error), error instanceof de.miritra.mapp.network.ConnectionException);
        // The failed reactivation must leave the stored chat state at UNREGISTERED.
        assertEquals(ChatState.UNREGISTERED, components.userDataSourceProvider.get().observeChatState().blockingFirst());
    }

    /**
     * The fragment currently in the activity's main container, or null when none is attached.
     */
    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Alternates moving the main looper clock on by 20 ms with 50 ms of real sleep, 20 times. That
     * gives about one second of real time for background threads and 400 ms of looper time for
     * delayed posts and layout. The final call then runs what is still due on the main looper.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            // A step of the clock lets the lists lay out what changed.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The direct child of a list (or any view below [root]) that shows [text]. */
    static View row(View root, String text) {
        // A list is checked child by child first, so the whole row is returned and not the text
        // view inside it. Only rows the RecyclerView has laid out can be found.
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // Otherwise the search goes depth first and returns the first match in child order.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when no view at or below root shows the text.
        return null;
    }

    /**
     * Collects the text of every TextView at or below view, depth first, including TextView
     * subclasses such as buttons. An empty list means none was found.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            // Whole texts are collected, so contains on the list needs an exact match of a view's
            // full text, not a substring.
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
