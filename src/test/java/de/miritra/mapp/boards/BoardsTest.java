/*
 * Drives the boards screens of MainActivity through Robolectric as a user would, checking what
 * shows in the fragment container after each step. Each test gets a fresh server and a logged-in
 * app from setUp, starts on the boards list, then clicks rows, menu items and buttons. After each
 * action it waits with idleUntil until the shown fragment and its visible texts match. The private
 * helpers at the end share one path: activity() reads the controller, shown() takes the fragment
 * in R.id.container, view() searches that fragment's views, and rowOf() climbs from a matching
 * TextView to its RecyclerView row.
 */
package de.miritra.mapp.boards;

import static app.di.TestComponents.idleUntil;
import static app.di.TestComponents.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.di.AppComponents;
import app.di.TestComponents;
import app.ixrotor.BoardRepository;
import de.miritra.mapp.main.MainActivity;
import de.miritra.mapp.news.NewsImageActivity;
import de.miritra.staffice.R;
import server.StandInServer;

/**
 * The pin-board from the app's start: the bottom navigation's boards tab of MainActivity, logged in
 * as Anna, against the stand-in server. Anna owns "Bike for sale" (online, one image) and "Concert
 * tickets" (declined as spam); "Swap Saturday early shift" is someone else's declined post.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardsTest {
    /**
     * Started in setUp and stopped in tearDown; the image test builds its expected download URL
     * from its baseUrl().
     */
    private StandInServer server;
    /**
     * Built in setUp; activity() reads the live MainActivity from it, so every helper depends on
     * setUp having run.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // The server starts first because appLoggedIn takes it as its argument.
        server = TestComponents.startServer();
        TestComponents.appLoggedIn(server);
        // The extra is set before setup(), so the activity already has it when it is first
        // created.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("synchronizeRequired", true);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // boardsTab() returns null until the bottom navigation holds an item with R.id.boards;
        // waiting keeps openBoards from clicking null.
        idleUntil("the boards tab", () -> boardsTab() != null);
        // openBoards waits for "Shift swaps", so every test starts on a loaded boards list.
        openBoards();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theBoardsTabListsAllPostsAndEachSyncedBoard() {
        // The texts are collected once, and the assertion message prints the whole list when a
        // check fails.
        List<String> texts = texts(activity());
        assertTrue(texts.toString(), texts.contains(activity().getString(R.string.board_all_posts)));
        assertTrue(texts.toString(), texts.contains("Marketplace"));
    }

    @Test
    public void withoutBoardsTheEmptyViewShowsInsteadOfTheCreateButton() {
        // The button is checked as visible first, so the later GONE can only come from emptying
        // the store.
        assertEquals(View.VISIBLE, view(R.id.createPost).getVisibility());
        // As a sync that removed every board leaves the app's store; the all-posts row stays.
        BoardRepository boards = AppComponents.from(activity()).appDatabaseProvider.get().getBoardRepository();
        // blockingAwait holds the test thread until clear has run on the io scheduler, so the wait
        // below only has to watch the UI react.
        io.reactivex.Completable.fromAction(boards::clear).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait();
        idleUntil("the empty view", () -> view(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.createPost).getVisibility());
    }

    @Test
    public void aBoardListsItsOnlinePostsAndAllPostsListsThoseOfEveryBoard() {
        clickRow("Shift swaps");
        // This board's only post is declined, so it lists nothing; only online posts appear.
        idleUntil("the empty board", () -> shown() instanceof BoardPostListFragment && view(R.id.empty).getVisibility() == View.VISIBLE);
        assertFalse(texts(activity()).contains("Swap Saturday early shift"));

        openBoards();
        // All posts shows the online bike but not the declined concert tickets.
        clickRow(activity().getString(R.string.board_all_posts));
        idleUntil("the bike", () -> texts(activity()).contains("Bike for sale"));
        assertFalse(texts(activity()).contains("Concert tickets"));
    }

    @Test
    public void aPostShowsItsTextAndItsImageOpensFullScreen() {
        clickRow("Marketplace");
        idleUntil("the bike", () -> texts(activity()).contains("Bike for sale"));
        clickRow("Bike for sale");
        // Exactly one child in imagesLayout matches the single image of "Bike for sale".
        idleUntil("the image", () -> shown() instanceof BoardPostDetailFragment && ((ViewGroup) view(R.id.imagesLayout)).getChildCount() == 1);
        assertTrue(texts(activity()).contains("City bike, good condition."));

        ((ViewGroup) view(R.id.imagesLayout)).getChildAt(0).findViewById(R.id.image).performClick();
        // getNextStartedActivity returns the intent the click recorded without launching that
        // activity.
        Intent next = shadowOf(activity()).getNextStartedActivity();
        assertEquals(NewsImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.baseUrl() + "files/photo.png", next.getStringExtra("downloadUrl"));
    }

    @Test
    public void searchFindsPostsByPartOfTheirText() {
        // clickMenuItem fires the toolbar's search item; the wait needs both the search fragment
        // and a SearchView in the toolbar menu.
        shadowOf(activity()).clickMenuItem(R.id.search);
        idleUntil("the search", () -> shown() instanceof BoardPostSearchListFragment && searchView() != null);
        // With submit false only the query text changes, and the bike still appears; "city bike"
        // differs in case from the post's text.
        searchView().setQuery("city bike", false);
        idleUntil("the bike", () -> texts(activity()).contains("Bike for sale"));

        searchView().setQuery("piano", false);
        // No post contains "piano", so the empty view shows.
        idleUntil("no post found", () -> view(R.id.empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aNewPostWithAnImageComesBackWithTheNextSync() throws Exception {
        view(R.id.createPost).performClick();
        // The form preselects "Marketplace" in R.id.selection; waiting for it means the boards
        // have reached the form.
        idleUntil("the new post", () -> shown() instanceof BoardPostCreateFragment
                && "Marketplace".equals(((TextView) view(R.id.selection)).getText().toString()));
        ((EditText) view(R.id.title)).setText("Sofa to give away");
        ((EditText) view(R.id.text)).setText("Grey, three seats.");
        // The image row appears once the create fragment has handled the result that pickImage
        // delivers.
        pickImage();
        idleUntil("the image", () -> ((ViewGroup) view(R.id.imagesLayout)).getChildCount() == 1);

        view(R.id.actionSavePost).performClick();
        // My posts come from the sync that their list starts.
        idleUntil("my new post", () -> shown() instanceof PersonalPostsListFragment && texts(activity()).contains("Sofa to give away"));
        clickRow("Sofa to give away");
        // One image in the details shows the picked image was saved with the post.
        idleUntil("the image", () -> shown() instanceof BoardPostDetailFragment && ((ViewGroup) view(R.id.imagesLayout)).getChildCount() == 1);
        assertTrue(texts(activity()).contains("Grey, three seats."));
    }

    @Test
    public void editingAPostChangesItAndRemovesItsImage() {
        shadowOf(activity()).clickMenuItem(R.id.personalPosts);
        idleUntil("the bike", () -> texts(activity()).contains("Bike for sale"));
        // The row's edit button opens the create form filled with that post.
        rowOf("Bike for sale").findViewById(R.id.edit).performClick();
        idleUntil("the post to edit", () -> shown() instanceof BoardPostCreateFragment && ((ViewGroup) view(R.id.imagesLayout)).getChildCount() == 1
                && "Bike for sale".equals(((EditText) view(R.id.title)).getText().toString()));

        // On the form, R.id.delete removes the post's one image before the title is changed.
        view(R.id.delete).performClick();
        ((EditText) view(R.id.title)).setText("Bike sold");
        view(R.id.actionSavePost).performClick();
        idleUntil("the edited post", () -> shown() instanceof PersonalPostsListFragment && texts(activity()).contains("Bike sold"));
        clickRow("Bike sold");
        idleUntil("the edited post's details", () -> shown() instanceof BoardPostDetailFragment && texts(activity()).contains("City bike, good condition."));
        // The text stays as it was while the image count drops from one to zero.
        assertEquals(0, ((ViewGroup) view(R.id.imagesLayout)).getChildCount());
    }

    @Test
    public void myPostsShowTheirModerationStateAndTheDeclineReason() {
        shadowOf(activity()).clickMenuItem(R.id.personalPosts);
        idleUntil("my posts", () -> texts(activity()).contains("Concert tickets"));
        assertEquals(activity().getString(R.string.board_post_state_declined), stateOf("Concert tickets"));
        assertEquals(activity().getString(R.string.board_post_state_online), stateOf("Bike for sale"));
        // "Swap Saturday early shift" is declined too, but it belongs to another user, so my posts
        // leave it out.
        assertFalse(texts(activity()).contains("Swap Saturday early shift"));

        rowOf("Concert tickets").findViewById(R.id.edit).performClick();
        // The reason view becomes visible for the declined post; the test waits for that before
        // reading it.
        idleUntil("the decline reason", () -> shown() instanceof BoardPostCreateFragment && view(R.id.declineReasonDescription).getVisibility() == View.VISIBLE);
        assertEquals(activity().getString(R.string.board_post_decline_reason_spam), ((TextView) view(R.id.declineReasonDescription)).getText().toString());
        assertEquals("Please post it once only.", ((TextView) view(R.id.declineComment)).getText().toString());
    }

    @Test
    public void aPostWithoutTitleOrTextIsNotSentAndTheFieldsSaySo() {
        view(R.id.createPost).performClick();
        idleUntil("the new post", () -> shown() instanceof BoardPostCreateFragment
                && "Marketplace".equals(((TextView) view(R.id.selection)).getText().toString()));
        // Both fields are still empty when save is pressed.
        view(R.id.actionSavePost).performClick();
        // The wait is on the title's error; the text field must then carry the same error_required
        // message.
        idleUntil("the field errors", () -> ((EditText) view(R.id.title)).getError() != null);
        assertEquals(activity().getString(R.string.error_required), ((EditText) view(R.id.text)).getError().toString());

        openBoards();
        shadowOf(activity()).clickMenuItem(R.id.personalPosts);
        idleUntil("my posts", () -> shown() instanceof PersonalPostsListFragment && texts(activity()).contains("Bike for sale"));
        // Two items means the user's posts are unchanged, so the empty post was never sent.
        assertEquals(2, ((RecyclerView) view(R.id.personalPosts)).getAdapter().getItemCount());
    }

    @Test
    public void aDeletedPostIsNotFoundASecondTimeAndIsGoneAfterTheNextSync() {
        shadowOf(activity()).clickMenuItem(R.id.personalPosts);
        idleUntil("my posts", () -> texts(activity()).contains("Concert tickets"));
        // delete confirms the dialog; the success text then shows among the screen's texts.
        delete("Concert tickets");
        idleUntil("the deletion", () -> texts(activity()).contains(activity().getString(R.string.delete_post_success)));
        // The list keeps the post until the next sync; a second delete finds nothing on the server.
        delete("Concert tickets");
        idleUntil("the error", () -> texts(activity()).contains(activity().getString(R.string.post_not_found_error)));

        openBoards();
        shadowOf(activity()).clickMenuItem(R.id.personalPosts);
        // Reopening my posts starts a new sync, and that sync drops the deleted post.
        idleUntil("the deleted post gone", () -> shown() instanceof PersonalPostsListFragment && texts(activity()).contains("Bike for sale") && !texts(activity()).contains("Concert tickets"));
    }

    // ------------------------------------------------------------------ what a user does

    private void delete(String title) {
        // The row's own delete button opens a confirmation dialog.
        rowOf(title).findViewById(R.id.delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails the test when no dialog was shown, before the button lookup would throw.
        assertNotNull(dialog);
        // The positive button confirms the deletion.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Picks a PNG through the chooser, as a gallery app would hand it back. */
    private void pickImage() throws Exception {
        ComponentName gallery = new ComponentName("org.example.gallery", "org.example.gallery.Pick");
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(activity().getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(activity().getPackageManager()).addIntentFilterForActivity(gallery, filter);

        view(R.id.imageAdd).performClick();
        // peek leaves the request queued, and the get on the next line takes it.
        idleUntil("the chooser", () -> shadowOf(activity()).peekNextStartedActivityForResult() != null);
        Intent chooser = shadowOf(activity()).getNextStartedActivityForResult().intent;
        // The gallery hands back a picture in the shared Pictures folder.
        File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File png = new File(pictures, "sofa.png");
        // The path is relative to the working directory; Files.copy throws if sofa.png already
        // exists.
        Files.copy(Path.of("stubs/server/files/photo.png"), png.toPath());
        // Delivers RESULT_OK with the file's Uri to the request the chooser intent started, as the
        // gallery would.
        shadowOf(activity()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** Chooses the boards tab of the bottom navigation. */
    private void openBoards() {
        boardsTab().performClick();
        // Both checks are needed because the fragment can be shown before its rows have loaded.
        idleUntil("the boards", () -> shown() instanceof BoardsListFragment && texts(activity()).contains("Shift swaps"));
    }

    private MainActivity activity() {
        return main.get();
    }

    private View boardsTab() {
        return activity().findViewById(R.id.bottomNavigation).findViewById(R.id.boards);
    }

    private Fragment shown() {
        // Returns null while the container holds no fragment.
        return activity().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View view(int id) {
        // requireView throws if the fragment has no view; the waits test shown()'s type first, so
        // && skips this on the wrong fragment.
        return shown().requireView().findViewById(id);
    }

    private SearchView searchView() {
        Toolbar toolbar = activity().findViewById(R.id.toolbar);
        // A null return, when the menu has no search item, lets idleUntil keep waiting instead of
        // throwing.
        return toolbar.getMenu().findItem(R.id.search) == null ? null
                : (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
    }

    private String stateOf(String title) {
        return ((TextView) rowOf(title).findViewById(R.id.state)).getText().toString();
    }

    private void clickRow(String text) {
        rowOf(text).performClick();
        // Runs the work the click queued on the main looper before the caller's next step.
        ShadowLooper.idleMainLooper();
    }

    /** The list row that shows [text]. */
    private View rowOf(String text) {
        // The search covers only the container's fragment, not the toolbar or the bottom
        // navigation.
        View view = find(activity().findViewById(R.id.container), text);
        assertNotNull(text + " in " + texts(activity()), view);
        // Climbs until the parent is the RecyclerView, which leaves the row item; text outside any
        // RecyclerView would climb past the root and fail on the cast.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        // An invisible or gone view is skipped together with all of its children, so hidden text
        // never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match exactly, case included.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // The search is depth-first in child order, so the first match returns and later ones
            // are never reached.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
