/*
 * Plays a colleague's side of the chat against the logged-in user, from the app's start. setUp
 * starts the server, initialises Firebase, logs in and synchronizes, and opens a chat server
 * session for DAVID; openChat then starts MainActivity and shows the chat tab. Each test has the
 * colleague's session send messages, invite, or create rooms. It then checks the room list, the
 * bottom navigation badge, the notifications posted under a "room:" or "invite:" tag, and the
 * user's membership as the colleague's session records it. pushed() finds the Firebase push that
 * was handed to the app for a room and runs MessagingService with it, so the notification and its
 * actions can be fired. Robolectric runs no started service or activity by itself, so each one is
 * built by hand from its intent.
 */
package de.miritra.mapp.chat;

import static app.di.TestComponents.idleUntil;
import static de.miritra.mapp.chat.ChatJobsTest.idle;
import static de.miritra.mapp.chat.ChatJobsTest.row;
import static de.miritra.mapp.chat.ChatJobsTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import org.gallarel.android.sdk.api.session.Session;
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData;
import org.gallarel.android.sdk.api.session.room.model.Membership;
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams;
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset;
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent;
import org.gallarel.android.sdk.internal.server.ChatServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.di.AppComponents;
import app.di.TestComponents;
import de.miritra.chat.ChatSyncService;
import de.miritra.mapp.chat.image.ChatImageActivity;
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailActivity;
import de.miritra.mapp.main.MainActivity;
import de.miritra.mapp.push.MessagingService;
import de.miritra.staffice.R;
import server.StandInServer;

/**
 * What a colleague does reaches Anna, from the app's start: messages (room list, badge, timeline,
 * pushed notification and its actions), invites, open group rooms. David's side is played by a
 * session of the chat server opened for him.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatColleagueJobsTest {
    /**
     * Full chat user ids; ANNA is what the colleague invites and looks up as a room member.
     */
    private static final String ANNA = "@anna.berg:chat.example.org";
    private static final String DAVID = "@david.roth:chat.example.org";
    private StandInServer server;
    private AppComponents components;
    /**
     * Set by openChat, so every test that uses main, pushed() or the room list must call openChat
     * first.
     */
    private MainActivity main;
    /**
     * The colleague's own session on the chat server; what it sends reaches the app as another
     * user's events.
     */
    private Session david;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        // Firebase starts with the app's process (its provider), so the app gets a push token.
        com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        components = TestComponents.app(server);
        components.apiInterceptorProvider.get().login("anna.berg@example.org", "anna-secret-1").blockingGet();
        components.pushRestServiceProvider.get().synchronize().blockingLast();
        david = ChatServer.get().openSession(DAVID);
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Anna opens the chat tab (she made her key backup before); the room list registers the pusher. */
    private void openChat() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Blocks until fetchVersion with the backup secret completes, before the chat tab is
        // opened.
        components.sessionCoreProvider.get().fetchVersion("Backup-secret-1").blockingSubscribe();
        main.findViewById(R.id.chat).performClick();
        idle();
    }

    /** A direct chat Anna started with David, who joined it. */
    private String directChatWithDavid() throws InterruptedException {
        String roomId = components.chatRoomRepositoryProvider.get().createDirectRoom(DAVID).blockingGet();
        // The colleague joins through their own session; idle() then runs the app work this causes
        // before the room id is used.
        david.joinRoom(roomId, null);
        idle();
        return roomId;
    }

    /** Runs, as Android does, the push message the device got last for [roomId] (on WiFi); its notification. */
    private Notification pushed(String roomId) {
        // Gives the active network a WiFi transport before the service runs the push.
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        Intent push = null;
        // Looks through every service start the app made for a Firebase messaging event carrying
        // this room's room_id; the loop keeps the last match, so the newest push is the one run.
        for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if ("com.google.firebase.MESSAGING_EVENT".equals(started.getAction()) && roomId.equals(started.getStringExtra("room_id"))) {
                push = started;
            }
        }
        assertNotNull("no push for " + roomId, push);
        // Creates MessagingService with that intent and delivers it with flags 0 and start id 1;
        // the wait then expects the room's notification.
        Robolectric.buildService(MessagingService.class, push).create().startCommand(0, 1);
        idleUntil("the notification", () -> roomNotification(roomId) != null);
        return roomNotification(roomId);
    }

    private Notification roomNotification(String roomId) {
        // Room notifications are posted with the tag "room:" plus the room id and the id 1; null
        // when none is showing.
        return shadowOf(notifications).getNotification("room:" + roomId, 1);
    }

    private static List<NotificationCompat.MessagingStyle.Message> messages(Notification notification) {
        // Messages of the notification's MessagingStyle, in the order they were added.
        return NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification).getMessages();
    }

    private static String lastBody(Session session, String roomId) {
        List<TimelineEvent> events = session.getRoom(roomId).timelineEvents();
        // Body of the newest timeline event; an empty timeline throws, and an event without a body
        // gives null.
        return (String) events.get(events.size() - 1).event.getClearContent().get("body");
    }

    @Test
    public void aColleaguesMessageIsListedCountedAndNotifiedAndMarkingItReadClearsAll() throws Exception {
        openChat();
        String roomId = directChatWithDavid();

        david.getRoom(roomId).sendTextMessage("Lunch at noon?");

        View rooms = main.findViewById(R.id.roomListViewPager);
        // The room list lives in a view pager; row() searches it for the row that shows the
        // message text.
        idleUntil("David's message in the room list", () -> row(rooms, "Lunch at noon?") != null);
        View row = row(rooms, "Lunch at noon?");
        assertTrue(texts(row).toString(), texts(row).contains("David Roth"));
        assertEquals("1", ((TextView) row.findViewById(R.id.notificationCount)).getText().toString());
        BadgeDrawable badge = ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).getBadge(R.id.chat);
        // The badge is fetched once and then polled until it is visible with the count 1.
        idleUntil("the chat badge", () -> badge != null && badge.isVisible() && badge.getNumber() == 1);

        Notification notification = pushed(roomId);
        assertEquals("Lunch at noon?", messages(notification).get(0).getText().toString());
        assertEquals("David Roth", messages(notification).get(0).getPerson().getName().toString());

        // actions[0] is the reply and actions[1] marks the room read; marking read clears the
        // notification, the badge and the row's count together.
        notification.actions[1].actionIntent.send(); // Mark as read
        idleUntil("the notification gone", () -> roomNotification(roomId) == null);
        idleUntil("the badge gone", () -> !badge.isVisible());
        idleUntil("no unread count", () -> row(rooms, "Lunch at noon?").findViewById(R.id.notificationCount).getVisibility() == View.GONE);

        Intent open = new Intent(main, ChatRoomDetailActivity.class).putExtras(ChatRoomDetailActivity.createArguments(roomId));
        ChatRoomDetailActivity room = Robolectric.buildActivity(ChatRoomDetailActivity.class, open).setup().get();
        // Opening the room afterwards shows the message in its timeline and the colleague's
        // display name as the title.
        idleUntil("David's message in the timeline", () -> row(room.findViewById(R.id.messages), "Lunch at noon?") != null);
        assertEquals("David Roth", ((TextView) room.findViewById(R.id.toolbarTitle)).getText().toString());
    }

    @Test
    public void aNotifiedMessageIsRepliedToFromTheNotificationAndTheNextOneDismissed() throws Exception {
        openChat();
        String roomId = directChatWithDavid();
        david.getRoom(roomId).sendTextMessage("Are you in the office?");
        // The reply action carries a RemoteInput for typed text.
        Notification.Action reply = pushed(roomId).actions[0];

        // getSavedIntent is the broadcast inside the PendingIntent; the typed text is added under
        // "key_text_reply", as the system does when a user answers from a notification.
        Intent answer = shadowOf(reply.actionIntent).getSavedIntent();
        Bundle input = new Bundle();
        input.putCharSequence("key_text_reply", "On my way");
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), answer, input);
        main.sendBroadcast(answer);
        // The reply reaches the colleague's timeline, and the same notification gains it as its
        // second message.
        idleUntil("the reply with David", () -> "On my way".equals(lastBody(david, roomId)));
        assertEquals("On my way", messages(roomNotification(roomId)).get(1).getText().toString());

        david.getRoom(roomId).sendTextMessage("Bring the keys");
        Notification next = pushed(roomId);
        // The notification now holds three messages: the first one, the reply and the new one.
        idleUntil("the new message notified", () -> messages(roomNotification(roomId)).size() == 3);
        next.deleteIntent.send(); // swiped away
        idleUntil("the notification gone", () -> roomNotification(roomId) == null);
        // Dismissed, not read: the room still counts the message.
        View rooms = main.findViewById(R.id.roomListViewPager);
        idleUntil("the new message listed", () -> row(rooms, "Bring the keys") != null);
        assertEquals("1", ((TextView) row(rooms, "Bring the keys").findViewById(R.id.notificationCount)).getText().toString());
    }

    @Test
    public void invitesFromAColleagueAreJoinedOrRejectedFromTheirNotifications() throws Exception {
        openChat();
        // Android runs the chat sync service the app started: the sync brings the invites.
        for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            // Only the ChatSyncService starts are run, each created and given its start command
            // once.
            if (ChatSyncService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(ChatSyncService.class, started).create().startCommand(0, 1);
            }
        }
        String[] rooms = new String[2];
        String[] names = {"Team North", "Lunch club"};
        // Two rooms made by the colleague, each inviting the user and named so their invite
        // notifications can be told apart.
        for (int i = 0; i < 2; i++) {
            CreateRoomParams params = new CreateRoomParams();
            params.setName(names[i]);
            params.getInvitedUserIds().add(ANNA);
            rooms[i] = david.createRoom(params);
        }
        Notification[] invites = new Notification[2];
        for (int i = 0; i < 2; i++) {
            String tag = "invite:" + rooms[i];
            // Invites are posted with the tag "invite:" plus the room id and the id 2.
            idleUntil("the invite", () -> shadowOf(notifications).getNotification(tag, 2) != null);
            invites[i] = shadowOf(notifications).getNotification(tag, 2);
            assertEquals(names[i], invites[i].extras.getString(Notification.EXTRA_TITLE));
        }

        // On an invite, actions[1] joins and actions[0] rejects.
        invites[0].actions[1].actionIntent.send(); // Join
        invites[1].actions[0].actionIntent.send(); // Reject

        // Membership is read from the colleague's session, so it reflects what the server
        // recorded.
        idleUntil("Anna in Team North", () -> david.getRoomMember(ANNA, rooms[0]).membership == Membership.JOIN);
        idleUntil("Anna not in the lunch club", () -> david.getRoomMember(ANNA, rooms[1]).membership == Membership.LEAVE);
        View list = main.findViewById(R.id.roomListViewPager);
        idleUntil("Team North listed", () -> row(list, "Team North") != null);
        // The rejected room is never listed, and the joined invite's notification has been
        // removed.
        assertNull(row(list, "Lunch club"));
        assertNull(shadowOf(notifications).getNotification("invite:" + rooms[0], 2));
    }

    @Test
    public void anOpenGroupRoomOfAColleagueIsListedJoinedAndLeft() throws Exception {
        CreateRoomParams kitchen = new CreateRoomParams();
        kitchen.setName("Open kitchen");
        kitchen.setPreset(CreateRoomPreset.PRESET_PUBLIC_CHAT);
        // The public room exists before the chat tab opens, so the room search can list it.
        String roomId = david.createRoom(kitchen);
        openChat();

        shadowOf(main).clickMenuItem(R.id.search);
        idle();
        // After the search item is chosen, R.id.rooms lists the rooms that can be joined.
        RecyclerView available = main.findViewById(R.id.rooms);
        idleUntil("the open room listed", () -> row(available, "Open kitchen") != null);
        row(available, "Open kitchen").performClick();
        // getRoomMember can be null until the user has any membership in the room, so it is
        // checked before its membership is read.
        idleUntil("Anna in the room", () -> david.getRoomMember(ANNA, roomId) != null
                && david.getRoomMember(ANNA, roomId).membership == Membership.JOIN);
        idle();
        // Joining starts ChatRoomDetailActivity; it is built here from the intent that was
        // started.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatRoomDetailActivity.class.getName(), next.getComponent().getClassName());
        ChatRoomDetailActivity room = Robolectric.buildActivity(ChatRoomDetailActivity.class, next).setup().get();
        // The leave-group item becomes visible only once the options menu has been set up for a
        // group room.
        idleUntil("Leave group offered", () -> shadowOf(room).getOptionsMenu().findItem(R.id.leaveGroup).isVisible());

        shadowOf(room).clickMenuItem(R.id.leaveGroup);
        idle();
        // Confirming the dialog makes the user leave the room and finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("Anna gone", () -> david.getRoomMember(ANNA, roomId).membership == Membership.LEAVE);
        idleUntil("the room closed", room::isFinishing);
    }

    @Test
    public void aNewDirectChatLeftUnwrittenClosesWithoutACrash() throws Exception {
        openChat();
        String roomId = components.chatRoomRepositoryProvider.get().createDirectRoom(DAVID).blockingGet();
        Intent open = new Intent(main, ChatRoomDetailActivity.class).putExtras(ChatRoomDetailActivity.createArguments(roomId));
        ActivityController<ChatRoomDetailActivity> controller = Robolectric.buildActivity(ChatRoomDetailActivity.class, open).setup();
        ChatRoomDetailActivity room = controller.get();
        // The timeline starts with the room's creation and membership notices.
        idleUntil("the creation notice", () -> ((RecyclerView) room.findViewById(R.id.messages)).getChildCount() > 0);

        // A direct room that nobody has written in is left from its own menu.
        shadowOf(room).clickMenuItem(R.id.leaveDirect);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the room closed", room::isFinishing);
        // Pausing, stopping and destroying the finished activity is the path that must not crash.
        controller.pause().stop().destroy();
        // The leave is recorded on the server even though the room has no messages.
        assertEquals(Membership.LEAVE, david.getRoomMember(ANNA, roomId).membership);
    }

    @Test
    public void aPhotoAndADocumentOfAColleagueShowAndOpenFromTheServersCopy() throws Exception {
        openChat();
        String roomId = directChatWithDavid();
        // David's device reads his attachments from a gallery and a file manager.
        david.fileService().setContext(RuntimeEnvironment.getApplication());
        Uri agenda = Uri.parse("content://org.example.files/documents/agenda.pdf");
        byte[] pdf = "%PDF-1.4 agenda".getBytes();
        // Serves the PDF's bytes for that content URI, so the colleague's upload can read them.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(agenda, () -> new java.io.ByteArrayInputStream(pdf));
        // Both files go to this room in a single sendMedias call; the image's size is passed as 0.
        david.getRoom(roomId).sendMedias(List.of(
                new ContentAttachmentData(0, "site.png", ChatRoomJobsTest.galleryPhoto("site.png"), "image/png", ContentAttachmentData.Type.IMAGE),
                new ContentAttachmentData(pdf.length, "agenda.pdf", agenda, "application/pdf", ContentAttachmentData.Type.FILE)),
                false, java.util.Set.of(roomId));
        // A PDF viewer on Anna's device.
        ComponentName viewer = new ComponentName("org.example.pdf", "org.example.pdf.View");
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        pdfs.addDataType("application/pdf");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(viewer);
        // Registers a viewer for application/pdf so the app's view intent resolves to it.
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(viewer, pdfs);

        Intent open = new Intent(main, ChatRoomDetailActivity.class).putExtras(ChatRoomDetailActivity.createArguments(roomId));
        ChatRoomDetailActivity room = Robolectric.buildActivity(ChatRoomDetailActivity.class, open).setup().get();
        RecyclerView messages = room.findViewById(R.id.messages);
        // Position 0 holds the newest message.
        messages.scrollToPosition(0);
        idleUntil("the document's row", () -> row(messages, "agenda.pdf") != null);
        // Newest first: the document, then the photo.
        ImageView photo = messages.getLayoutManager().findViewByPosition(1).findViewById(R.id.image);
        // The drawable is set only once the image has loaded, so the wait comes before the click.
        idleUntil("the photo in the timeline", () -> photo.getDrawable() != null);
        photo.performClick();
        // The click starts ChatImageActivity, built here from the intent that was started.
        ChatImageActivity image = Robolectric.buildActivity(ChatImageActivity.class, shadowOf(room).getNextStartedActivity()).setup().get();
        idleUntil("the photo full screen", () -> ((ImageView) image.findViewById(R.id.image)).getDrawable() != null);

        row(messages, "agenda.pdf").findViewById(R.id.file).performClick();
        // Opening the file finishes asynchronously; peeking waits until the view intent has been
        // started.
        idleUntil("the document opened", () -> shadowOf(room).peekNextStartedActivity() != null);
        Intent viewed = shadowOf(room).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewed.getAction());
        assertEquals(viewed.toString(), "application/pdf", viewed.getType());
        // The URI handed to the viewer gives back exactly the bytes the colleague uploaded, read
        // through the content resolver.
        assertArrayEquals(pdf, room.getContentResolver().openInputStream(viewed.getData()).readAllBytes());
    }
}
