/*
 * Sends chat attachments from a room and checks what reaches the server. setUp logs in,
 * synchronizes and starts the providers; room() opens MainActivity and keeps its chat session,
 * calls fetchVersion with the backup secret, opens the chat tab, and creates a direct room that
 * DAVID joins before ChatRoomDetailActivity is built for it. roomWithCamera first registers a
 * camera app for one capture action. capture stands in for that camera app by writing bytes to the
 * output URI and returning the result to the room, and messages reads the contents the room sent
 * back from the session's timeline. Robolectric never starts activities it is asked to launch, so
 * every screen the app opens is built by hand from its intent, and results are delivered by hand.
 */
package de.miritra.mapp.chat;

import static de.miritra.mapp.chat.ChatJobsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.gallarel.android.sdk.api.session.Session;
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent;
import org.gallarel.android.sdk.internal.server.ChatServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import app.di.AppComponents;
import app.di.TestComponents;
import de.miritra.mapp.chat.image.ChatImagePreviewActivity;
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailActivity;
import de.miritra.mapp.main.MainActivity;
import de.miritra.staffice.R;
import server.StandInServer;

/** Anna sends a photo she takes with the camera (cropped and drawn on) and a video she records, in a chat with David; with no app for a photo, the room says so. */
@RunWith(RobolectricTestRunner.class)
public class ChatAttachmentJobsTest {
    /**
     * Full chat user id of the colleague; it names the direct room's other member and opens their
     * server session.
     */
    private static final String DAVID = "@david.roth:chat.example.org";
    private StandInServer server;
    private AppComponents components;
    /**
     * Set by room(); messages() reads the timeline through it, so room() must run first.
     */
    private Session session;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        components = TestComponents.app(server);
        // Both calls block, so the login and the first sync are done before any provider or
        // activity starts.
        components.apiInterceptorProvider.get().login("anna.berg@example.org", "anna-secret-1").blockingGet();
        components.pushRestServiceProvider.get().synchronize().blockingLast();
        TestComponents.startProviders();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Anna's chat room with David (who joined it), opened from the chat tab; the device has a camera app for [action]. */
    private ChatRoomDetailActivity roomWithCamera(String action) throws InterruptedException {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName camera = new ComponentName("org.example.camera", "org.example.camera.Capture");
        // A camera feature plus an activity with a matching filter lets the app's capture intent
        // resolve; room() alone registers neither, which the no-camera test relies on.
        shadowOf(packages).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(packages).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(action);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(packages).addIntentFilterForActivity(camera, capture);
        return room();
    }

    /** Anna's chat room with David (who joined it), opened from the chat tab. */
    private ChatRoomDetailActivity room() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The first value from observeRooms carries the session that messages() later reads.
        session = components.sessionStoreProvider.get().observeRooms().blockingFirst().get();
        components.sessionCoreProvider.get().fetchVersion("Backup-secret-1").blockingSubscribe();
        main.findViewById(R.id.chat).performClick();
        idle();
        String roomId = components.chatRoomRepositoryProvider.get().createDirectRoom(DAVID).blockingGet();
        // The colleague's own server session joins the room, so it has two members before the
        // activity opens it.
        ChatServer.get().openSession(DAVID).joinRoom(roomId, null);
        // createArguments puts the room id into the extras, where the tests read it back under
        // "id".
        Intent intent = new Intent(main, ChatRoomDetailActivity.class).putExtras(ChatRoomDetailActivity.createArguments(roomId));
        ChatRoomDetailActivity room = Robolectric.buildActivity(ChatRoomDetailActivity.class, intent).setup().get();
        idle();
        return room;
    }

    /** The camera app chosen from the room's chooser writes [content] where the app asked and returns. */
    private void capture(ChatRoomDetailActivity room, byte[] content) throws Exception {
        IntentForResult chooser = shadowOf(room).getNextStartedActivityForResult();
        // The room wraps the camera intent in a chooser's EXTRA_INTENT; the package check shows
        // that the registered camera was the one chosen.
        Intent capture = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("org.example.camera", capture.getPackage());
        // Writes to the URI the app placed in EXTRA_OUTPUT and then reports RESULT_OK with no
        // data, so the app has to read the file it named.
        try (OutputStream out = room.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(content);
        }
        shadowOf(room).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        idle();
    }

    /** The room's messages, oldest first. */
    private List<Map<String, Object>> messages(String roomId) {
        List<Map<String, Object>> messages = new ArrayList<>();
        for (TimelineEvent event : session.getRoom(roomId).timelineEvents()) {
            // Only message events are kept; room creation and membership events also sit in the
            // timeline and would break the counts.
            if (event.event.getClearType().equals("m.room.message")) {
                messages.add(event.event.getClearContent());
            }
        }
        return messages;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, with no modifier keys; the event
        // comes from a pool, so it is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aPhotoTakenWithTheCameraIsCroppedDrawnOnAndSent() throws Exception {
        ChatRoomDetailActivity room = roomWithCamera(MediaStore.ACTION_IMAGE_CAPTURE);
        String roomId = room.getIntent().getExtras().getString("id");
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        // A blank 32x24 JPEG serves as the capture; the final check compares with the preview
        // view's size, not with these numbers.
        Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);

        room.findViewById(R.id.choose_photo).performClick();
        idle();
        capture(room, jpeg.toByteArray());
        // After the capture the room asks for the preview for a result; the preview is built from
        // that intent.
        IntentForResult previewIntent = shadowOf(room).getNextStartedActivityForResult();
        ChatImagePreviewActivity preview = Robolectric.buildActivity(ChatImagePreviewActivity.class, previewIntent.intent).setup().get();
        idle();

        // Crop: the crop screen returns its result to the preview.
        shadowOf(preview).clickMenuItem(R.id.cropImage);
        TestComponents.idleUntil("the crop screen", () -> shadowOf(preview).peekNextStartedActivityForResult() != null);
        IntentForResult crop = shadowOf(preview).getNextStartedActivityForResult();
        // The crop screen is set up from the crop intent, and its result code and intent are
        // passed to the preview as the crop's answer.
        Activity cropScreen = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, crop.intent).setup().get();
        shadowOf(preview).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        idle();

        // Draw: a colour is confirmed, then a stroke goes over the image.
        shadowOf(preview).clickMenuItem(R.id.paintImage);
        idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        View image = preview.findViewById(R.id.image);
        // One stroke: down at (1,1), a move to (8,8), and up there, all in the image view's
        // coordinates.
        touch(image, MotionEvent.ACTION_DOWN, 1, 1);
        touch(image, MotionEvent.ACTION_MOVE, 8, 8);
        touch(image, MotionEvent.ACTION_UP, 8, 8);
        preview.findViewById(R.id.send).performClick();
        TestComponents.idleUntil("the preview to close", preview::isFinishing);
        // The preview finishes with its result on send; the room gets that result here just as the
        // framework would deliver it.
        shadowOf(room).receiveResult(previewIntent.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        idle();

        // The upload and send finish off the main thread, so the wait polls until the single
        // message appears.
        TestComponents.idleUntil("the photo sent", () -> messages(roomId).size() == 1);
        Map<String, Object> sent = messages(roomId).get(0);
        assertEquals("m.image", sent.get("msgtype"));
        // What is sent is the drawn-on preview, not the bare capture.
        byte[] uploaded = ChatServer.get().media((String) sent.get("url"));
        Bitmap drawn = android.graphics.BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // The uploaded image has the preview view's pixel size, not the 32x24 capture, which shows
        // the drawn-on image was sent.
        assertEquals(image.getWidth() + "x" + image.getHeight(), drawn.getWidth() + "x" + drawn.getHeight());
    }

    @Test
    public void aVideoRecordedWithTheCameraIsSent() throws Exception {
        ChatRoomDetailActivity room = roomWithCamera(MediaStore.ACTION_VIDEO_CAPTURE);
        String roomId = room.getIntent().getExtras().getString("id");
        // Any bytes serve as the recording; the check on the sent info shows the MIME type and
        // size the app reports.
        byte[] video = "ftypmp42 a short clip".getBytes();

        room.findViewById(R.id.choose_file).performClick();
        idle();
        // The attach button opens a popup window, and its video button starts the capture chooser.
        shadowOf(room.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.attachmentVideoButton).performClick();
        idle();
        capture(room, video);

        TestComponents.idleUntil("the video sent", () -> messages(roomId).size() == 1);
        Map<String, Object> sent = messages(roomId).get(0);
        assertEquals("m.video", sent.get("msgtype"));
        // info holds the MIME type and the number of bytes written, with the size as a long.
        assertEquals(Map.of("mimetype", "video/mp4", "size", (long) video.length), sent.get("info"));
        androidx.recyclerview.widget.RecyclerView messages = room.findViewById(R.id.messages);
        // The only message sits at position 0; after scrolling there, its row shows a play button.
        messages.scrollToPosition(0);
        idle();
        assertEquals(View.VISIBLE, messages.getLayoutManager().findViewByPosition(0).findViewById(R.id.play).getVisibility());
    }

    @Test
    public void aPhotoOnADeviceWithNoCameraOrGalleryAppSaysSo() throws Exception {
        // Without a camera or gallery registered, nothing on the device can take a photo request.
        ChatRoomDetailActivity room = room();

        room.findViewById(R.id.choose_file).performClick();
        idle();
        shadowOf(room.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.attachmentPhotoButton).performClick();

        TestComponents.idleUntil("the no-image-source message",
                () -> TestComponents.texts(room).contains(room.getString(R.string.error_no_image_source)));
        // The only result is the error message: no activity was started for a result.
        assertNull(shadowOf(room).getNextStartedActivityForResult());
    }
}
