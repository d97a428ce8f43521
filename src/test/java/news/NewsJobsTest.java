package news;

import static app.di.TestComponents.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.di.AppComponents;
import app.di.TestComponents;
import de.miritra.mapp.main.MainActivity;
import de.miritra.mapp.news.NewsImageActivity;
import de.miritra.mapp.news.VideoActivity;
import de.miritra.mapp.newscomments.NewsCommentsListFragment;
import de.miritra.mapp.settings.NewsSettingsFragment;
import de.miritra.staffice.R;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StandInServer;

/** The news jobs from the app's start (MainActivity, first tab), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {
    private static final UUID WELCOME = UUID.fromString("33333333-0000-4000-8000-000000000001");
    private static final UUID SAFETY = UUID.fromString("33333333-0000-4000-8000-000000000002");

    private StandInServer server;
    private AppComponents components;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        components = TestComponents.appLoggedIn(server);
        // A user who logged in and synced before starts the app.
        components.pushRestServiceProvider.get().synchronize().blockingLast();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> newsList().getChildCount() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newsListShowsTheSyncedNewsAndPullToRefreshBringsOthersLikes() throws Exception {
        assertEquals(2, newsList().getAdapter().getItemCount());
        View newest = newsList().getChildAt(0);
        assertEquals("New safety rules", ((TextView) newest.findViewById(R.id.title)).getText().toString());
        assertEquals("0", ((TextView) newest.findViewById(R.id.likeCount)).getText().toString());

        call("carla.diaz@example.org", "carla-secret-3", "POST", "news/" + SAFETY + "/like");
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh);
        pullToRefresh(refresh);

        waitFor(() -> !refresh.isRefreshing() && "1".equals(likeCountOfFirstRow()));
        assertEquals("1", likeCountOfFirstRow());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void searchFindsNewsByTheirText() {
        shadowOf(activity).clickMenuItem(R.id.search);
        ShadowLooper.idleMainLooper();
        SearchView search = (SearchView) activity.findViewById(R.id.toolbar).findViewById(R.id.search);
        assertNotNull(search);
        search.setQuery("welcome", false);
        RecyclerView results = activity.findViewById(R.id.news);
        waitFor(() -> results.getChildCount() == 1 && texts(results).contains("Welcome to the staff app"));

        assertEquals(1, results.getAdapter().getItemCount());
        assertTrue(texts(results).toString(), texts(results).contains("Welcome to the staff app"));
    }

    @Test
    public void openingANewsShowsItAndTellsTheServerItWasRead() {
        newsList().getChildAt(0).performClick();
        waitFor(() -> activity.findViewById(R.id.newsView) != null && activity.findViewById(R.id.newsView).getVisibility() == View.VISIBLE);
        assertEquals("New safety rules", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        waitFor(() -> components.newsSyncProviderWrapped.get().isRead(SAFETY).blockingGet());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        components.pushRestServiceProvider.get().sync().blockingLast();
        assertEquals(1, components.newsSyncProviderWrapped.get().getNewsDetails(SAFETY).blockingFirst().visits);
    }

    @Test
    public void likingANewsCountsOnTheServer() {
        newsList().getChildAt(0).findViewById(R.id.like).performClick();

        waitFor(() -> "1".equals(likeCountOfFirstRow()));
        assertEquals("1", likeCountOfFirstRow());
    }

    @Test
    public void aLikeInTheDetailShowsTheNewCountThereAndInTheList() {
        openDetail(SAFETY);
        screen().getView().findViewById(R.id.imageLike).performClick();
        TextView count = screen().getView().findViewById(R.id.likeCount);
        waitFor(() -> "1".equals(count.getText().toString()));
        assertEquals("1", count.getText().toString());

        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> newsList() != null && newsList().getChildCount() > 0);
        assertEquals("1", likeCountOfFirstRow());
    }

    @Test
    public void documentIsDownloadedAfterTheMeteredConfirmAndOpenedThroughTheFileProvider() throws Exception {
        // Robolectric's active network is a mobile one, which counts as metered.
        assertTrue(activity.getSystemService(ConnectivityManager.class).isActiveNetworkMetered());
        installPdfViewer();
        openDetail(SAFETY);
        View row = viewWithTextStarting(activity.findViewById(R.id.documentsLayout), "Safety rules 2024.pdf");
        row.performClick();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("de.miritra.staffice.fileprovider", open.getData().getAuthority());
        byte[] opened = activity.getContentResolver().openInputStream(open.getData()).readAllBytes();
        assertEquals(Files.size(Path.of("stubs/server/files/safety-rules.pdf")), opened.length);
    }

    @Test
    public void videoIsDownloadedAndPlayedInVideoActivity() {
        openDetail(WELCOME);
        activity.findViewById(R.id.play).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        File file = (File) video.getSerializableExtra("file");
        assertEquals(new File("stubs/server/files/welcome.mp4").length(), file.length());
    }

    @Test
    public void imageDocumentOpensFullScreen() {
        openDetail(WELCOME);
        ViewGroup documents = activity.findViewById(R.id.documentsLayout);
        waitFor(() -> documents.getChildCount() > 0);
        documents.getChildAt(0).findViewById(R.id.image).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsImageActivity.class.getName(), intent.getComponent().getClassName());
        NewsImageActivity image = Robolectric.buildActivity(NewsImageActivity.class, intent).setup().get();
        android.widget.ImageView photo = image.findViewById(R.id.photo);
        waitFor(() -> photo.getDrawable() != null);
        assertNotNull(photo.getDrawable());
    }

    @Test
    public void commentsOfANewsAreListed() {
        openDetail(WELCOME);
        activity.findViewById(R.id.comments).performClick();
        waitFor(() -> screen() instanceof NewsCommentsListFragment && texts(screen().getView()).contains("Agreed."));
        List<String> texts = texts(activity.findViewById(R.id.container));
        assertTrue(texts.toString(), texts.contains("Great, finally everything in one app!"));
        assertTrue(texts.toString(), texts.contains("Agreed."));
    }

    @Test
    public void aWrittenCommentComesBackInTheNextSync() {
        openDetail(WELCOME);
        activity.findViewById(R.id.comments).performClick();
        waitFor(() -> screen() instanceof NewsCommentsListFragment && texts(screen().getView()).contains("Agreed."));
        shadowOf(activity).clickMenuItem(R.id.writeComment);
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.commentEdit)).setText("See you at the meeting");
        activity.findViewById(R.id.addComment).performClick();

        waitFor(() -> screen() instanceof NewsCommentsListFragment && texts(screen().getView()).contains("See you at the meeting"));
        assertTrue(screen() instanceof NewsCommentsListFragment);
        assertTrue(texts(screen().getView()).contains("See you at the meeting"));
    }

    @Test
    public void surveyAnswersAreSentAndCountedInTheResults() {
        openDetail(SAFETY);
        ViewGroup survey = activity.findViewById(R.id.surveyLayout);
        waitFor(() -> survey.getChildCount() > 0);
        for (RadioGroup group : groups(survey)) {
            ((RadioButton) group.findViewById(2)).performClick();
        }
        viewWithTextStarting(survey, activity.getString(R.string.news_detail_send_survey)).performClick();
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> texts(survey).contains(activity.getString(R.string.news_detail_survey_results)));

        viewWithTextStarting(survey, activity.getString(R.string.news_detail_survey_results)).performClick();
        waitFor(() -> activity.findViewById(R.id.surveyResults) != null && ((RecyclerView) activity.findViewById(R.id.surveyResults)).getChildCount() > 1);
        RecyclerView results = activity.findViewById(R.id.surveyResults);
        List<String> texts = texts(activity.findViewById(R.id.container));
        assertTrue(texts.toString(), texts.contains("How clear are the new rules?"));
        // Carla's seeded answers and Anna's.
        assertTrue(texts.toString(), texts.contains("Votes: 2"));
        // Each of the five choices has its own bar: Anna's 2 and Carla's 4 at half each.
        View first = rowWithText(results, "How clear are the rules?");
        assertEquals(View.VISIBLE, first.findViewById(R.id.answer5ResultProgress).getVisibility());
        assertEquals(50, ((android.widget.ProgressBar) first.findViewById(R.id.answer2ResultProgress)).getProgress());
        assertEquals(50, ((android.widget.ProgressBar) first.findViewById(R.id.answer4ResultProgress)).getProgress());
        assertEquals(0, ((android.widget.ProgressBar) first.findViewById(R.id.answer1ResultProgress)).getProgress());
    }

    @Test
    public void unsubscribingACategoryIsKeptByTheServer() {
        shadowOf(activity).clickMenuItem(R.id.newsCategories);
        waitFor(() -> screen() instanceof NewsSettingsFragment && texts(screen().getView()).contains("Safety"));
        View row = viewWithTextStarting(screen().getView(), "Safety");
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        ShadowLooper.idleMainLooper();

        waitFor(() -> !((androidx.preference.SwitchPreferenceCompat) ((NewsSettingsFragment) screen())
                .findPreference("22222222-0000-4000-8000-000000000002")).isChecked());
        components.pushRestServiceProvider.get().sync().blockingLast();
        for (de.miritra.mapp.news.NewsCategory category : components.newsSyncProviderWrapped.get().getCategories().blockingGet()) {
            assertEquals(category.getName(), !category.getName().equals("Safety"), category.getSubscribed());
        }
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void replyAndEditOfTheOwnCommentComeBackInTheNextSync() {
        openDetail(WELCOME);
        activity.findViewById(R.id.comments).performClick();
        waitFor(() -> screen() instanceof NewsCommentsListFragment && texts(screen().getView()).contains("Agreed."));
        RecyclerView comments = screen().getView().findViewById(R.id.comments);
        rowWithText(comments, "Great, finally everything in one app!").findViewById(R.id.reply).performClick();
        waitFor(() -> activity.findViewById(R.id.commentEdit) != null);
        ((EditText) activity.findViewById(R.id.commentEdit)).setText("Me too");
        activity.findViewById(R.id.addComment).performClick();
        waitFor(() -> screen() instanceof NewsCommentsListFragment && texts(screen().getView()).contains("Me too"));

        RecyclerView list = screen().getView().findViewById(R.id.comments);
        rowWithText(list, "Agreed.").findViewById(R.id.edit).performClick();
        waitFor(() -> activity.findViewById(R.id.commentEdit) != null);
        EditText edit = activity.findViewById(R.id.commentEdit);
        assertEquals("Agreed.", edit.getText().toString());
        edit.setText("Agreed, fully.");
        activity.findViewById(R.id.addComment).performClick();
        waitFor(() -> screen() instanceof NewsCommentsListFragment && texts(screen().getView()).contains("Agreed, fully."));

        List<String> texts = texts(screen().getView());
        assertTrue(texts.toString(), texts.contains("Me too"));
        assertTrue(texts.toString(), texts.contains("Agreed, fully."));
        assertFalse(texts.toString(), texts.contains("Agreed."));
    }

    @Test
    public void aCommentTheServerCannotTakeStaysInTheFormWithAnError() {
        openDetail(WELCOME);
        activity.findViewById(R.id.comments).performClick();
        waitFor(() -> screen() instanceof NewsCommentsListFragment && texts(screen().getView()).contains("Agreed."));
        shadowOf(activity).clickMenuItem(R.id.writeComment);
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.commentEdit)).setText("Lost words");
        server.stop();
        activity.findViewById(R.id.addComment).performClick();

        waitFor(() -> viewWithTextStarting(activity.getWindow().getDecorView(), activity.getString(R.string.write_comment_error)) != null);
        assertNotNull(viewWithTextStarting(activity.getWindow().getDecorView(), activity.getString(R.string.write_comment_error)));
        assertEquals("Lost words", ((EditText) activity.findViewById(R.id.commentEdit)).getText().toString());
    }

    @Test
    public void aSurveyTheServerCannotTakeStaysOpenToAnswer() {
        openDetail(SAFETY);
        ViewGroup survey = activity.findViewById(R.id.surveyLayout);
        waitFor(() -> survey.getChildCount() > 0);
        for (RadioGroup group : groups(survey)) {
            ((RadioButton) group.findViewById(3)).performClick();
        }
        server.stop();
        viewWithTextStarting(survey, activity.getString(R.string.news_detail_send_survey)).performClick();
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> viewWithTextStarting(activity.getWindow().getDecorView(), activity.getString(R.string.error_connection)) != null);
        assertNotNull(viewWithTextStarting(activity.getWindow().getDecorView(), activity.getString(R.string.error_connection)));
        assertNotNull(viewWithTextStarting(survey, activity.getString(R.string.news_detail_send_survey)));
        assertEquals(2, groups(survey).size());
    }

    @Test
    public void aSubscriptionTheServerCannotTakeIsSwitchedBack() {
        shadowOf(activity).clickMenuItem(R.id.newsCategories);
        waitFor(() -> screen() instanceof NewsSettingsFragment && texts(screen().getView()).contains("Safety"));
        androidx.preference.SwitchPreferenceCompat safety = ((NewsSettingsFragment) screen()).findPreference("22222222-0000-4000-8000-000000000002");
        server.stop();
        View row = viewWithTextStarting(screen().getView(), "Safety");
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertFalse(safety.isChecked());

        waitFor(() -> safety.isChecked());
        assertTrue(safety.isChecked());
        assertNotNull(viewWithTextStarting(activity.getWindow().getDecorView(), activity.getString(R.string.error_connection)));
    }

    // ------------------------------------------------------------------ helpers

    private void installPdfViewer() throws Exception {
        android.content.ComponentName viewer = new android.content.ComponentName("org.example.viewer", "org.example.viewer.View");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
        android.content.IntentFilter pdf = new android.content.IntentFilter(Intent.ACTION_VIEW, "application/pdf");
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, pdf);
    }

    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row " + text + " in " + texts(list));
    }

    private androidx.fragment.app.Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private RecyclerView newsList() {
        return activity.findViewById(R.id.news);
    }

    private String likeCountOfFirstRow() {
        return ((TextView) newsList().getChildAt(0).findViewById(R.id.likeCount)).getText().toString();
    }

    private void openDetail(UUID id) {
        RecyclerView list = newsList();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && ((NewsListAdapter) list.getAdapter()).getCurrentList().get(i).id.equals(id)) {
                holder.itemView.performClick();
                waitFor(() -> activity.findViewById(R.id.newsView) != null
                        && activity.findViewById(R.id.newsView).getVisibility() == View.VISIBLE);
                return;
            }
        }
        throw new AssertionError("No news " + id);
    }

    private static void pullToRefresh(SwipeRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 1000; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, 1000, 0));
        // The spinner's animation, at whose end the refresh starts, ends as the screen is drawn,
        // which Robolectric doesn't do: the end is called as drawing would call it.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getAnimation() != null) {
                try {
                    java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(child);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    private void call(String email, String password, String method, String path) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", Credentials.basic(email, password))
                .method(method, method.equals("GET") ? null : RequestBody.create(new byte[0]))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.toString(), response.isSuccessful());
        }
    }

    private static List<RadioGroup> groups(ViewGroup parent) {
        List<RadioGroup> out = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof RadioGroup) {
                out.add((RadioGroup) parent.getChildAt(i));
            }
        }
        return out;
    }

    private static View viewWithTextStarting(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithTextStarting(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
