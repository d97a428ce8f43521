/*
 * Drives the doctor's note screen. setUp declares a camera feature and registers an activity for
 * ACTION_IMAGE_CAPTURE, so the app offers to take a photo, then opens the screen from More.
 * takePhoto plays the camera app: it reads the output URI from the capture intent, writes the
 * photo bytes to the file behind it through providedFile and returns RESULT_OK. The tests then
 * send the note and inspect what the server stored, take the camera away, or leave the screen and
 * expect the unsent photo to be gone.
 */
package de.miritra.mapp.valdenor;

import static app.di.TestComponents.clickText;
import static app.di.TestComponents.confirm;
import static app.di.TestComponents.idleUntil;
import static app.di.TestComponents.shownDialog;
import static app.di.TestComponents.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.TestComponents;
import de.miritra.mapp.main.MainActivity;
import de.miritra.staffice.R;
import server.StandInServer;

/** The doctor's note from the More list: a photo taken with the camera app, sent encrypted to the server. */
@RunWith(RobolectricTestRunner.class)
public class DoctorsNoteJobTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        main = TestComponents.startMain(server).get();
        // Both a camera feature and a resolvable capture activity are needed before the app offers
        // to take a photo.
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "org.example.camera";
        camera.activityInfo.name = "org.example.camera.Capture";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        clickText(main, "More");
        clickText(main, "Doctor's note");
        // Waits for the add-picture button, so the screen is ready before any test clicks it.
        idleUntil("the doctor's note screen", () -> main.findViewById(R.id.addPicture) != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPhotoOfTheNoteReachesTheServerEncrypted() throws Exception {
        byte[] photo = Files.readAllBytes(Path.of("stubs/server/files/photo.png"));
        takePhoto(photo);
        // Send becomes enabled only once a photo is in place.
        idleUntil("the photo to send", () -> main.findViewById(R.id.send).isEnabled());

        main.findViewById(R.id.send).performClick();
        // Sending asks for confirmation first.
        confirm(shownDialog());
        idleUntil("the note sent", () -> texts(main).contains(main.getString(R.string.valdenor_send_success)));

        // Exactly one note must arrive; its "file" field names the stored upload that fileData
        // reads back.
        assertEquals(1, server.sickNotes().size());
        Map<String, Object> note = server.sickNotes().get(0);
        byte[] sent = server.fileData((String) note.get("file"));
        // The picture goes AES-encrypted in whole blocks, not as an image (JPEG and PNG start with
        // 0xFF 0xD8 and 0x89 'P'); its key and IV RSA-encrypted (256 bytes for a 2048-bit key).
        assertEquals(0, sent.length % 16);
        assertFalse((sent[0] & 0xFF) == 0xFF && (sent[1] & 0xFF) == 0xD8);
        assertFalse((sent[0] & 0xFF) == 0x89 && sent[1] == 'P');
        // fileKey and fileIv are base64 text; the MIME decoder also accepts line breaks inside it.
        assertEquals(256, Base64.getMimeDecoder().decode((String) note.get("fileKey")).length);
        assertEquals(256, Base64.getMimeDecoder().decode((String) note.get("fileIv")).length);
    }

    @Test
    public void withoutACameraAppNoPhotoCanBeTaken() {
        // The feature is turned off after setUp, so only this test lacks a camera, while the
        // capture activity stays registered.
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        main.findViewById(R.id.addPicture).performClick();
        idleUntil("the error", () -> texts(main).contains(main.getString(R.string.error_no_image_source)));
        // Without a photo, Send stays disabled.
        assertFalse(main.findViewById(R.id.send).isEnabled());
    }

    @Test
    public void aPhotoNotSentIsDeletedWhenTheNoteIsLeft() throws Exception {
        File picture = takePhoto(Files.readAllBytes(Path.of("stubs/server/files/photo.png")));
        idleUntil("the photo to send", () -> main.findViewById(R.id.send).isEnabled());

        // Back leaves the note screen with the photo still unsent.
        main.getOnBackPressedDispatcher().onBackPressed();
        idleUntil("the photo deleted", () -> !picture.exists());
    }

    /** Plays the camera app: writes [photo] where the app asked for it, reports success and returns the file. */
    private File takePhoto(byte[] photo) throws Exception {
        main.findViewById(R.id.addPicture).performClick();
        // The capture is started for a result, so the test peeks at that queue.
        idleUntil("the camera app", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera may write to the app's URI only if the intent grants write permission.
        assertTrue((capture.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        File file = providedFile(output);
        Files.write(file.toPath(), photo);
        // No data intent comes back, since the photo already lies at EXTRA_OUTPUT.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        return file;
    }

    /** The file behind a FileProvider URI of the app (res/xml/file_paths.xml). */
    private File providedFile(Uri uri) {
        // The first path segment names the FileProvider root, and the rest is relative to it.
        String root = uri.getPathSegments().get(0);
        // Adding 2 skips the leading slash and the slash after the root: "/cache/x/p.jpg" gives
        // root "cache" and rest "x/p.jpg".
        String rest = uri.getPath().substring(root.length() + 2);
        switch (root) {
            case "cache": return new File(main.getCacheDir(), rest);
            case "external_cache": return new File(main.getExternalCacheDir(), rest);
            case "files": return new File(main.getFilesDir(), rest);
            // Any other root is taken as the external files directory.
            default: return new File(main.getExternalFilesDir(null), rest);
        }
    }
}
