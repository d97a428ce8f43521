/*
 * Robolectric tests for jobs inside one chat room. They cover deleting and archiving direct chats,
 * the member list, full-screen and picked images, documents and the size limit, messages that
 * failed while the sync service was stopped, and key backup restore. setUp logs in and syncs.
 * openChat then builds MainActivity and keeps the app's session in a field. directChatWithDavid
 * creates a joined direct room holding one text message and sets the david field, which tests use
 * as the colleague's own session. Helpers open the room screen by intent, read the room's message
 * events from the SDK timeline, and scroll to the newest row before searching for text.
 */
package de.miritra.mapp.chat;

import static de.miritra.mapp.chat.ChatJobsTest.idle;
import static de.miritra.mapp.chat.ChatJobsTest.row;
import static de.miritra.mapp.chat.ChatJobsTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.fragment.app.Fragment;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.gallarel.android.sdk.api.session.content.ContentAttachmentData;

import org.gallarel.android.sdk.api.session.Session;
import org.gallarel.android.sdk.api.session.room.Room;
import org.gallarel.android.sdk.api.session.room.model.Membership;
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams;
import org.gallarel.android.sdk.internal.server.ChatServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.di.AppComponents;
import app.di.TestComponents;
import app.di.FragmentNavigator;
import de.miritra.mapp.chat.backup.BackupForgotPasswordFragment;
import de.miritra.mapp.chat.backup.PrepareKeysBackupFragment;
import de.miritra.mapp.chat.backup.RestoreKeysFragment;
import de.miritra.chat.ChatSyncService;
import de.miritra.mapp.chat.image.ChatImageActivity;
import de.miritra.mapp.chat.image.ChatImagePreviewActivity;
import de.miritra.mapp.chat.roomlist.ChatRoomListBaseFragment;
import de.miritra.mapp.chat.image.ChatRoomImageActivity;
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailActivity;
import de.miritra.mapp.main.MainActivity;
import de.miritra.staffice.R;
import server.StandInServer;

/** The jobs inside a chat room (members, leaving, images, attachments, failed messages) for Anna, from the app's start; David's side is a session of the chat server opened for him. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomJobsTest {
    /**
     * The colleague's user id. It is used both to create direct rooms through the app and to open
     * the colleague's own session on the chat server.
     */
    private static final String DAVID = "@david.roth:chat.example.org";
    private StandInServer server;
    private AppComponents components;
    /**
     * main and session are set only by openChat, so a test must call it, directly or through
     * directChatWithDavid, before using helpers that read them.
     */
    private MainActivity main;
    private Session session;
    /** David's side, a session of the chat server opened for him. */
    private Session david;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        components = TestComponents.app(server);
        // Login and the first sync run before every test, so each test only chooses whether a key
        // backup already exists.
        components.apiInterceptorProvider.get().login("anna.berg@example.org", "anna-secret-1").blockingGet();
        components.pushRestServiceProvider.get().synchronize().blockingLast();
    }

    /** Opens the chat tab; with [backup], Anna made her key backup before (else the chat asks for one). */
    private void openChat(boolean backup) throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The app's own session for the logged-in user, read after MainActivity's setup. Tests use
        // it to create rooms, send messages and read timelines.
        session = components.sessionStoreProvider.get().observeRooms().blockingFirst().get();
        if (backup) {
            // Fetching the backup version with the known password marks the backup as made, so the
            // chat tab shows the room list.
            components.sessionCoreProvider.get().fetchVersion("Backup-secret-1").blockingSubscribe();
        }
        main.findViewById(R.id.chat).performClick();
        idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The row showing [text] once the user scrolled the timeline to its newest message (below the
     * room's creation notices, an own message is not scrolled to).
     */
    private View newestRow(ChatRoomDetailActivity room, String text) throws InterruptedException {
        RecyclerView messages = room.findViewById(R.id.messages);
        // Position 0 holds the newest message. Scrolling there and idling binds that row before
        // the search.
        messages.scrollToPosition(0);
        idle();
        // null when no bound row shows exactly this text.
        return row(messages, text);
    }

    private ChatRoomDetailActivity open(String roomId) throws InterruptedException {
        // main serves as the intent's context. The activity is built by hand because Robolectric
        // does not launch started activities.
        Intent intent = new Intent(main, ChatRoomDetailActivity.class).putExtras(ChatRoomDetailActivity.createArguments(roomId));
        ChatRoomDetailActivity room = Robolectric.buildActivity(ChatRoomDetailActivity.class, intent).setup().get();
        idle();
        return room;
    }

    /** A direct chat that Anna started with David (who joined it) and wrote [text] in. */
    private String directChatWithDavid(String text) throws InterruptedException {
        openChat(true);
        // The app's repository creates the room, and the colleague joins from a separate server
        // session, so the room is a joined direct chat.
        String roomId = components.chatRoomRepositoryProvider.get().createDirectRoom(DAVID).blockingGet();
        david = ChatServer.get().openSession(DAVID);
        david.joinRoom(roomId, null);
        // The text goes out through the SDK session, so it is the room's first message event.
        // Tests then read later messages from index 1.
        session.getRoom(roomId).sendTextMessage(text);
        idle();
        return roomId;
    }

    /** The messages of the room, oldest first (the other events left out). */
    private java.util.List<java.util.Map<String, Object>> messages(String roomId) {
        java.util.List<java.util.Map<String, Object>> messages = new java.util.ArrayList<>();
        // The events come from the app's session, so the list reflects what the app itself holds.
        for (org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent event : session.getRoom(roomId).timelineEvents()) {
            // Only events whose clear type is a room message count. Creation and membership events
            // are skipped, so index 0 is the first text message.
            if (event.event.getClearType().equals("m.room.message")) {
                // Each entry is the event's clear content map. The tests read keys such as
                // msgtype, body, url and info from it.
                messages.add(event.event.getClearContent());
            }
        }
        return messages;
    }

    @Test
    public void deletingADirectChatLeavesItAndTakesItOffTheRoomList() throws Exception {
        String roomId = directChatWithDavid("See you at noon");
        // The room list shows a room with its last message as a preview, so the row is found by
        // that text.
        assertNotNull(row(main.findViewById(R.id.roomListViewPager), "See you at noon"));
        ChatRoomDetailActivity room = open(roomId);

        // Leaving asks for confirmation, and the positive button carries it out.
        shadowOf(room).clickMenuItem(R.id.leaveDirect);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // After leaving, the room screen finishes and the session reports LEAVE. The room's row is
        // also gone from the list.
        assertTrue(room.isFinishing());
        assertEquals(Membership.LEAVE, session.getRoom(roomId).membership());
        assertNull(row(main.findViewById(R.id.roomListViewPager), "See you at noon"));
    }

    @Test
    public void aDirectChatTheColleagueLeftMovesToTheArchiveTab() throws Exception {
        String roomId = directChatWithDavid("Last day today");
        // The colleague leaves from their own session; idle lets the app receive that change.
        david.leaveRoom(roomId, null);
        idle();

        androidx.viewpager2.widget.ViewPager2 pager = main.findViewById(R.id.roomListViewPager);
        // Page 1 of the room list pager is the archive tab. Passing false switches without
        // animation, so one idle is enough.
        pager.setCurrentItem(1, false);
        idle();
        assertNotNull(texts(pager).toString(), row(pager, "Last day today"));
        // Back on page 0, the room is no longer listed.
        pager.setCurrentItem(0, false);
        idle();
        assertNull(row(pager, "Last day today"));
    }

    @Test
    public void aGroupRoomListsItsMembersButNotTheChatAdmin() throws Exception {
        openChat(true);
        // The group has three invites: the colleague, the admin account, and a user with an empty
        // display name.
        CreateRoomParams team = new CreateRoomParams();
        team.setName("Team North");
        team.getInvitedUserIds().add(DAVID);
        team.getInvitedUserIds().add("@matrixadmin:chat.example.org");
        // A colleague who cleared her display name.
        ChatServer.get().register("@lea.frank:chat.example.org", "");
        team.getInvitedUserIds().add("@lea.frank:chat.example.org");
        // createRoom returns the new room's id directly.
        String roomId = session.createRoom(team);
        session.getRoom(roomId).sendTextMessage("Welcome to the team");
        ChatRoomDetailActivity room = open(roomId);

        // The menu item and the members list share the id members, so the list is found under the
        // same id afterwards.
        shadowOf(room).clickMenuItem(R.id.members);
        idle();

        android.view.View members = room.findViewById(R.id.members);
        assertNotNull(texts(members).toString(), row(members, "David Roth"));
        // There are four members: the creator and three invites. Leaving out only the admin
        // account gives the count of 3, which includes the member without a display name.
        assertNull(row(members, "matrixadmin"));
        assertEquals(3, ((RecyclerView) members).getAdapter().getItemCount());

        // David has no picture: his avatar opens full screen with his initial.
        row(members, "David Roth").findViewById(R.id.image).performClick();
        // The avatar tap starts ChatRoomImageActivity, whose intent is consumed here to build it
        // by hand.
        Intent avatar = shadowOf(room).getNextStartedActivity();
        ChatRoomImageActivity image = Robolectric.buildActivity(ChatRoomImageActivity.class, avatar).setup().get();
        idle();
        assertNotNull(((ImageView) image.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void tappingAChatImageShowsItFullScreen() throws Exception {
        String roomId = directChatWithDavid("Our new office");
        // The image is sent after the text message, so it is the room's newest event.
        session.getRoom(roomId).sendMedias(Collections.singletonList(new ContentAttachmentData(0, "office.png",
                galleryPhoto("office.png"), "image/png", ContentAttachmentData.Type.IMAGE)), false, Collections.singleton(roomId));
        ChatRoomDetailActivity room = open(roomId);

        RecyclerView messages = room.findViewById(R.id.messages);
        // Clicking the image in the first laid-out row must start ChatImageActivity.
        messages.getChildAt(0).findViewById(R.id.image).performClick();
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(ChatImageActivity.class.getName(), next.getComponent().getClassName());
        ChatImageActivity image = Robolectric.buildActivity(ChatImageActivity.class, next).setup().get();
        idle();

        assertNotNull(((ImageView) image.findViewById(R.id.image)).getDrawable());
        // Once the image has loaded after idle, the progress view is gone.
        assertEquals(View.GONE, image.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void aPhotoPickedFromTheGalleryIsPreviewedAndSentAsAnImage() throws Exception {
        String roomId = directChatWithDavid("Look at this");
        ChatRoomDetailActivity room = open(roomId);
        // A gallery app on the device.
        android.content.ComponentName gallery = new android.content.ComponentName("org.example.gallery", "org.example.gallery.Pick");
        // A picker for ACTION_GET_CONTENT with an image type lets the choose_photo tap resolve to
        // a chooser.
        android.content.IntentFilter pick = new android.content.IntentFilter(Intent.ACTION_GET_CONTENT);
        pick.addDataType("image/*");
        shadowOf(room.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(room.getPackageManager()).addIntentFilterForActivity(gallery, pick);
        // It hands the picked photo as a content: uri of its own.
        Uri photo = galleryPhoto("whiteboard.png");

        room.findViewById(R.id.choose_photo).performClick();
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(room).getNextStartedActivityForResult();
        // The pick is answered with RESULT_OK and the gallery uri as data, the way a gallery app
        // returns it.
        shadowOf(room).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, new Intent().setData(photo));
        idle();
        // Receiving the pick makes the room start the preview screen for a result. That intent
        // builds the preview by hand.
        org.robolectric.shadows.ShadowActivity.IntentForResult previewIntent = shadowOf(room).getNextStartedActivityForResult();
        ChatImagePreviewActivity preview = Robolectric.buildActivity(ChatImagePreviewActivity.class, previewIntent.intent).setup().get();
        idle();
        // Send finishes the preview with a result. Handing that result back to the room makes the
        // room send the image.
        preview.findViewById(R.id.send).performClick();
        assertTrue(preview.isFinishing());
        shadowOf(room).receiveResult(previewIntent.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        idle();

        RecyclerView messages = room.findViewById(R.id.messages);
        messages.scrollToPosition(0);
        idle();
        // After the scroll, position 0 is the newest row. Its image view gets a drawable only once
        // loading ends, hence idleUntil.
        ImageView shown = messages.getLayoutManager().findViewByPosition(0).findViewById(R.id.image);
        assertNotNull(texts(messages).toString(), shown);
        TestComponents.idleUntil("the sent photo in the timeline", () -> shown.getDrawable() != null);
        // Index 1 skips the text message from directChatWithDavid, so this is the image event.
        java.util.Map<String, Object> sent = messages(roomId).get(1);
        assertEquals("m.image", sent.get("msgtype"));
        // The chat server keeps the photo's bytes under a url of its own.
        assertArrayEquals(room.getContentResolver().openInputStream(photo).readAllBytes(), ChatServer.get().media((String) sent.get("url")));
    }

    /** A PNG photo named [name] that a gallery app hands out under a content: uri of its own. */
    static Uri galleryPhoto(String name) {
        // The 16 by 16 PNG is encoded once. Every open of the uri gets a new stream over the same
        // bytes, so the app and later the test can each read it.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://org.example.gallery/photos/" + name);
        // The supplier is registered on the application's resolver, so any code that opens the uri
        // there gets the photo.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(photo, () -> new java.io.ByteArrayInputStream(png.toByteArray()));
        return photo;
    }

    /** Picks [document] through the room's attachment popup (Document) and a file manager. */
    private void pickDocument(ChatRoomDetailActivity room, Uri document) throws Exception {
        // A file manager that accepts any type is registered, so the document button's
        // ACTION_GET_CONTENT request resolves.
        android.content.ComponentName files = new android.content.ComponentName("org.example.files", "org.example.files.Pick");
        android.content.IntentFilter pick = new android.content.IntentFilter(Intent.ACTION_GET_CONTENT);
        pick.addDataType("*/*");
        shadowOf(room.getPackageManager()).addActivityIfNotPresent(files);
        shadowOf(room.getPackageManager()).addIntentFilterForActivity(files, pick);
        // choose_file opens an attachment popup window. The document button is taken from the
        // latest popup the application shadow recorded.
        room.findViewById(R.id.choose_file).performClick();
        idle();
        shadowOf(room.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.attachmentDocumentButton).performClick();
        idle();
        // The chooser is answered with RESULT_OK and the document uri as data.
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(room).getNextStartedActivityForResult();
        shadowOf(room).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, new Intent().setData(document));
        idle();
    }

    @Test
    public void aPickedDocumentIsSentAsAFileRow() throws Exception {
        String roomId = directChatWithDavid("The minutes follow");
        ChatRoomDetailActivity room = open(roomId);
        // A small file in the cache directory serves as the picked document. Its length must later
        // match the size the message reports.
        File minutes = new File(room.getCacheDir(), "minutes.pdf");
        try (FileOutputStream out = new FileOutputStream(minutes)) {
            out.write("%PDF-1.4 minutes".getBytes());
        }
        // The pdf mapping is added to the shadow MIME map so the app can derive application/pdf
        // from the file name.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");

        // A plain file uri is passed here, while the oversized test goes through getFileUri.
        pickDocument(room, Uri.fromFile(minutes));

        assertNotNull(texts(room.findViewById(R.id.messages)).toString(), newestRow(room, "minutes.pdf"));
        java.util.Map<String, Object> sent = messages(roomId).get(1);
        assertEquals("m.file", sent.get("msgtype"));
        // info must hold exactly the MIME type and the byte size as a long. Map equality fails if
        // any other key is present.
        assertEquals(java.util.Map.of("mimetype", "application/pdf", "size", minutes.length()), sent.get("info"));
    }

    @Test
    public void aDocumentOver100MBIsNotSent() throws Exception {
        String roomId = directChatWithDavid("The recording follows");
        ChatRoomDetailActivity room = open(roomId);
        File recording = new File(room.getCacheDir(), "recording.pdf");
        try (java.io.RandomAccessFile out = new java.io.RandomAccessFile(recording, "rw")) {
            // setLength makes the file 100,000,001 bytes long, one byte over 100,000,000, without
            // writing any content.
            out.setLength(100_000_001L);
        }

        // getFileUri gives a uri for the file that is handed to the app as the picked document.
        pickDocument(room, app.model.ViewUtilsKt.getFileUri(recording, room));

        app.di.TestComponents.idleUntil("the too-large message",
                () -> texts(room.getWindow().getDecorView()).contains(room.getString(R.string.max_size_upload_file)));
        // Only the text message from directChatWithDavid exists, so nothing was sent.
        assertEquals(1, messages(roomId).size());
        recording.delete();
    }

    /** Runs the chat sync service the app started, then ends it (as Android may): the sync stops. */
    private org.robolectric.android.controller.ServiceController<ChatSyncService> syncThenStop(ChatRoomDetailActivity room) {
        // Opening the room started ChatSyncService on the application. The recorded intent is
        // consumed and checked.
        Intent started = shadowOf(room.getApplication()).getNextStartedService();
        assertEquals(ChatSyncService.class.getName(), started.getComponent().getClassName());
        // create, startCommand with start id 1, and destroy run in that order, so the service runs
        // once and then ends. The returned controller can create it again later.
        return Robolectric.buildService(ChatSyncService.class, started).create().startCommand(0, 1).destroy();
    }

    /** Sends [text] from the room's input; while the sync is stopped it shows as a failed row. */
    private View sendFailing(ChatRoomDetailActivity room, String text) throws InterruptedException {
        ((TextView) room.findViewById(R.id.input)).setText(text);
        // With the service destroyed, the send does not go out, and the newest row shows its error
        // marker.
        room.findViewById(R.id.send).performClick();
        idle();
        View failed = newestRow(room, text);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.error).getVisibility());
        return failed;
    }

    /**
     * Opens the failed row's action sheet by tapping its error marker, then presses the given
     * action in the latest dialog.
     */
    private void sheetAction(View failedRow, int action) throws InterruptedException {
        failedRow.findViewById(R.id.error).performClick();
        idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(action).performClick();
        idle();
    }

    @Test
    public void aMessageThatFailedWhileTheSyncStoppedIsResentOnceItRunsAgain() throws Exception {
        String roomId = directChatWithDavid("Are you in?");
        ChatRoomDetailActivity room = open(roomId);
        org.robolectric.android.controller.ServiceController<ChatSyncService> sync = syncThenStop(room);
        View failed = sendFailing(room, "Call me back");

        sync.create().startCommand(0, 2); // Android restarts the sticky service.
        // The resend runs after the service was started again, so it goes out and the row loses
        // its error marker.
        sheetAction(failed, R.id.resend);

        View sent = newestRow(room, "Call me back");
        assertEquals(View.GONE, sent.findViewById(R.id.error).getVisibility());
        // The text is the body of the last event in the colleague's own timeline, which shows it
        // reached the server.
        assertEquals("Call me back", david.getRoom(roomId).timelineEvents().get(david.getRoom(roomId).timelineEvents().size() - 1).event.getClearContent().get("body"));
    }

    @Test
    public void aFailedMessageIsDeletedButNotResentWhileTheSyncIsStopped() throws Exception {
        String roomId = directChatWithDavid("Are you in?");
        ChatRoomDetailActivity room = open(roomId);
        // The returned controller is dropped, so the service stays stopped for the whole test.
        syncThenStop(room);
        // A resend while the service is stopped fails again, so the row keeps its error marker.
        sheetAction(sendFailing(room, "Call me back"), R.id.resend);
        assertEquals(View.VISIBLE, newestRow(room, "Call me back").findViewById(R.id.error).getVisibility());

        // Delete removes the failed message: no row shows the text, and only the first message
        // remains.
        sheetAction(newestRow(room, "Call me back"), R.id.delete);

        assertNull(newestRow(room, "Call me back"));
        assertEquals(1, messages(roomId).size());
    }

    /**
     * Shows a new RestoreKeysFragment through main as a FragmentNavigator, enters the password and
     * taps restore. The caller reads the outcome from the dialogs or texts that follow.
     */
    private RestoreKeysFragment restoreWith(String password) throws InterruptedException {
        RestoreKeysFragment restore = new RestoreKeysFragment();
        ((FragmentNavigator) main).showFragment(restore, true);
        idle();
        ((TextView) restore.requireView().findViewById(R.id.password)).setText(password);
        restore.requireView().findViewById(R.id.restore).performClick();
        idle();
        return restore;
    }

    @Test
    public void aKeyBackupCreatedWithAPasswordIsRestoredWithIt() throws Exception {
        // Anna has no key backup yet, so the chat asks her to create one.
        openChat(false);
        // Without a backup, the first fragment shown after opening the chat is the backup
        // preparation screen.
        Fragment prepare = ChatJobsTest.shown(main);
        assertTrue(String.valueOf(prepare), prepare instanceof PrepareKeysBackupFragment);
        ((TextView) prepare.requireView().findViewById(R.id.password)).setText("Backup-secret-1");
        ((TextView) prepare.requireView().findViewById(R.id.confirmPassword)).setText("Backup-secret-1");
        // Matching passwords create the backup, and the container then switches to the room list.
        prepare.requireView().findViewById(R.id.prepareBackup).performClick();
        idle();
        assertTrue(String.valueOf(ChatJobsTest.shown(main)), ChatJobsTest.shown(main) instanceof ChatRoomListBaseFragment);

        // Restoring with the same password shows the success dialog, and the session core reports
        // isEnabled true afterwards.
        restoreWith("Backup-secret-1");
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.restore_chat_success), String.valueOf(shadowOf(done).getMessage()));
        assertTrue(components.sessionCoreProvider.get().isEnabled().blockingGet());
    }

    @Test
    public void aKeyBackupMadeInAnotherSessionIsOfferedAndRestoredWithItsPassword() throws Exception {
        // Anna made her key backup in another session (another device, or before a reinstall).
        org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService other =
                ChatServer.get().openSession("@anna.berg:chat.example.org").keysBackupService();
        // A second session of the same user prepares a backup version with the password, and its
        // success callback creates it. A backup thus exists on the server before the app opens the
        // chat. The empty creation callback ignores its result.
        other.prepareKeysBackupVersion("Backup-secret-1", null, new org.gallarel.android.sdk.api.MatrixCallback<>() {
            @Override
            public void onSuccess(org.gallarel.android.sdk.internal.crypto.keysbackup.model.MegolmBackupCreationInfo info) {
                other.createKeysBackupVersion(info, new org.gallarel.android.sdk.api.MatrixCallback<>() { });
            }
        });
        // Opening without the local backup fetch lets the app find the server's version and prompt
        // to restore it.
        openChat(false);

        // The prompt is an AppCompat dialog, which ShadowAlertDialog does not record, so it is
        // read through ShadowDialog.
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.restore_prompt_description), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Fragment restore = ChatJobsTest.shown(main);
        assertTrue(String.valueOf(restore), restore instanceof RestoreKeysFragment);
        ((TextView) restore.requireView().findViewById(R.id.password)).setText("Backup-secret-1");
        restore.requireView().findViewById(R.id.restore).performClick();
        idle();
        assertEquals(main.getString(R.string.restore_chat_success), String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(String.valueOf(ChatJobsTest.shown(main)), ChatJobsTest.shown(main) instanceof ChatRoomListBaseFragment);
        // Restored, the room list does not ask again.
        assertEquals(ShadowAlertDialog.getLatestAlertDialog(), org.robolectric.shadows.ShadowDialog.getLatestDialog());
        // The session core reports isEnabled true once the restore is done.
        assertTrue(components.sessionCoreProvider.get().isEnabled().blockingGet());
    }

    @Test
    public void aForgottenBackupPasswordIsReplacedByANewBackupThatRestores() throws Exception {
        openChat(true);
        // RestoreKeysFragment is shown directly. Its password-forgotten link leads to
        // BackupForgotPasswordFragment.
        RestoreKeysFragment restore = new RestoreKeysFragment();
        ((FragmentNavigator) main).showFragment(restore, true);
        idle();
        restore.requireView().findViewById(R.id.passwordForgotten).performClick();
        idle();
        Fragment forgot = ChatJobsTest.shown(main);
        assertTrue(String.valueOf(forgot), forgot instanceof BackupForgotPasswordFragment);
        ((TextView) forgot.requireView().findViewById(R.id.password)).setText("Backup-secret-2");
        ((TextView) forgot.requireView().findViewById(R.id.confirmPassword)).setText("Backup-secret-2");
        // The new password creates a replacement backup, and the screen returns to the room list.
        forgot.requireView().findViewById(R.id.prepareBackup).performClick();
        idle();
        assertTrue(String.valueOf(ChatJobsTest.shown(main)), ChatJobsTest.shown(main) instanceof ChatRoomListBaseFragment);

        // Restoring with the new password succeeds, so the replacement backup is the one in use.
        restoreWith("Backup-secret-2");
        assertEquals(main.getString(R.string.restore_chat_success), String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }

    @Test
    public void restoringAKeyBackupWithAWrongPasswordFails() throws Exception {
        openChat(true);
        // This password differs from the one used for the backup that openChat fetched.
        restoreWith("Backup-secret-2");

        // The error text is searched among all texts of the window and polled until it shows.
        app.di.TestComponents.idleUntil("the wrong-password error",
                () -> texts(main.getWindow().getDecorView()).contains(main.getString(R.string.error_backup_password)));
    }
}
