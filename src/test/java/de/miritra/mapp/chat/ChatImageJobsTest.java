/*
 * Robolectric tests for the save and share menu actions of the full-screen chat image screen. Each
 * test starts a new server in setUp and stops it in tearDown. openPhoto drives the real app from
 * login through the chat tab to the image screen. On the way, it sends one PNG into a newly
 * created direct room and keeps the gallery uri in the photo field, so both tests can compare
 * bytes against it. Saving is checked through the insert the shadow content resolver records and a
 * registered output stream. Sharing is checked through the chooser intent the activity starts.
 */
package de.miritra.mapp.chat;

import static de.miritra.mapp.chat.ChatJobsTest.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import org.gallarel.android.sdk.api.session.Session;
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData;
import org.gallarel.android.sdk.internal.server.ChatServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.di.AppComponents;
import app.di.TestComponents;
import de.miritra.mapp.chat.image.ChatImageActivity;
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailActivity;
import de.miritra.mapp.main.MainActivity;
import de.miritra.staffice.R;
import server.StandInServer;

/** Saving and sharing a photo from a gallery app that Anna sent in a direct chat with David, opened full screen from the room. */
@RunWith(RobolectricTestRunner.class)
public class ChatImageJobsTest {
    /**
     * Started before every test and stopped after it, so no room or message carries over from one
     * test to the next.
     */
    private StandInServer server;
    /** The photo Anna picked, a content: uri of a gallery app. */
    private Uri photo;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Anna, from the app's start, opens the chat, sends [photo] to David (who joined her direct chat) and taps it in the room. */
    private ChatImageActivity openPhoto() throws Exception {
        // The component graph is built against this test's server. Login and the first sync block
        // until done, so the user's data is there before MainActivity starts.
        AppComponents components = TestComponents.app(server);
        components.apiInterceptorProvider.get().login("anna.berg@example.org", "anna-secret-1").blockingGet();
        components.pushRestServiceProvider.get().synchronize().blockingLast();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The session is read only after MainActivity's setup and idle. It is later used to send
        // the image straight through the SDK.
        Session session = components.sessionStoreProvider.get().observeRooms().blockingFirst().get();
        // Fetching the backup version with the known password counts as a key backup made before.
        // Opening the chat then shows the room list and not the backup prompt.
        components.sessionCoreProvider.get().fetchVersion("Backup-secret-1").blockingSubscribe();
        main.findViewById(R.id.chat).performClick();
        idle();
        // The room comes from the app's repository. The colleague then joins it from a separate
        // server session, so it is a joined two-person direct chat.
        String roomId = components.chatRoomRepositoryProvider.get().createDirectRoom("@david.roth:chat.example.org").blockingGet();
        ChatServer.get().openSession("@david.roth:chat.example.org").joinRoom(roomId, null);
        // Registers a PNG under a gallery content uri. The field keeps the uri so the tests can
        // read the same bytes back later.
        photo = ChatRoomJobsTest.galleryPhoto("office.png");
        // The image is sent through the SDK session, not the picker UI, so it is the only message
        // row the room screen shows.
        session.getRoom(roomId).sendMedias(Collections.singletonList(new ContentAttachmentData(0, "office.png",
                photo, "image/png", ContentAttachmentData.Type.IMAGE)), false, Collections.singleton(roomId));
        // The room screen is built by hand from an intent that carries the room's arguments,
        // without tapping the room list.
        Intent intent = new Intent(main, ChatRoomDetailActivity.class).putExtras(ChatRoomDetailActivity.createArguments(roomId));
        ChatRoomDetailActivity room = Robolectric.buildActivity(ChatRoomDetailActivity.class, intent).setup().get();
        idle();
        ((RecyclerView) room.findViewById(R.id.messages)).getChildAt(0).findViewById(R.id.image).performClick();
        // getNextStartedActivity consumes the recorded intent. Robolectric does not launch it, so
        // the full-screen activity is built from it here.
        ChatImageActivity image = Robolectric.buildActivity(ChatImageActivity.class, shadowOf(room).getNextStartedActivity()).setup().get();
        idle();
        return image;
    }

    @Test
    public void savingAChatImagePutsItIntoThePictures() throws Exception {
        ChatImageActivity image = openPhoto();
        // What is written to the first picture the MediaStore adds (the test's content resolver numbers them).
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Bytes the app writes to the uri ending in /1 of the primary external images collection
        // land in this stream. That is the uri the resolver gives the first insert, so a second
        // insert would write elsewhere and the byte check would fail.
        shadowOf(image.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) + "/1"), saved);

        // Saving asks for confirmation first. confirm presses it on the dialog currently shown.
        shadowOf(image).clickMenuItem(R.id.chatImageSave);
        TestComponents.confirm(TestComponents.shownDialog());
        // The save finishes asynchronously, so the test idles until the saved message appears
        // among the activity's texts.
        TestComponents.idleUntil("the saved message", () -> TestComponents.texts(image).contains(image.getString(R.string.chat_image_saved)));

        // The first recorded insert carries the metadata. Its name and MIME type must match the
        // attachment sent in openPhoto.
        ContentValues details = shadowOf(image.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("office.png", details.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("image/png", details.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // The saved bytes must equal the gallery bytes exactly, so the image is written unchanged.
        assertArrayEquals(image.getContentResolver().openInputStream(photo).readAllBytes(), saved.toByteArray());
    }

    @Test
    public void sharingAChatImageOffersItToOtherAppsThroughTheFileProvider() throws Exception {
        ChatImageActivity image = openPhoto();

        // idle lets any posted work run before the started intent is read.
        shadowOf(image).clickMenuItem(R.id.chatImageShare);
        idle();

        // The activity wraps an ACTION_SEND intent in a chooser, and the inner intent travels as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(image).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream uri must belong to the app's own provider authority, the package name plus
        // .fileprovider, and not to the gallery's uri.
        assertEquals(image.getPackageName() + ".fileprovider", shared.getAuthority());
        // Reading both uris back through the content resolver checks that the shared file holds
        // exactly the sent photo's bytes.
        assertArrayEquals(image.getContentResolver().openInputStream(photo).readAllBytes(), image.getContentResolver().openInputStream(shared).readAllBytes());
    }
}
