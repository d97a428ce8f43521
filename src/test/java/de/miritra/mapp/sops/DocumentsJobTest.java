/*
 * Exercises the documents screen, reached through More and Documents in setUp. The tests open a
 * category tree, search by name, download one document or a whole category, and open a download in
 * a PDF viewer. Downloads land under documents/documents in the app's files directory, which
 * downloaded() counts and one test compares byte for byte with the server's file. Before each
 * download the app asks for confirmation naming the size; confirmQuestion checks that text and
 * answers OK. Opening a document needs an activity for application/pdf, which the test registers
 * with the package manager shadow.
 */
package de.miritra.mapp.sops;

import static app.di.TestComponents.clickText;
import static app.di.TestComponents.confirm;
import static app.di.TestComponents.idleUntil;
import static app.di.TestComponents.shownDialog;
import static app.di.TestComponents.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.TestComponents;
import de.miritra.mapp.main.MainActivity;
import de.miritra.staffice.R;
import server.StandInServer;

/** The handbook documents, from the More list: browsed by category, searched, downloaded and opened. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsJobTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        main = TestComponents.startMain(server).get();
        clickText(main, "More");
        clickText(main, "Documents");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCategoryListsItsSubCategoriesAndTheirDocuments() {
        clickText(main, "Handbooks");
        clickText(main, "Safety");
        // Waiting for a document of the sub-category makes sure the list loaded before checking
        // that a document from elsewhere is absent.
        idleUntil("the category's documents", () -> texts(main).contains("Safety rules"));
        assertFalse(texts(main).contains("Staff handbook"));
    }

    @Test
    public void aDocumentIsFoundByPartOfItsName() {
        shadowOf(main).clickMenuItem(R.id.search);
        // The menu item turns into a SearchView; the wait covers the time until the action view
        // takes the id.
        idleUntil("the search field", () -> main.findViewById(R.id.search) instanceof SearchView);
        ((SearchView) main.findViewById(R.id.search)).setQuery("hand", false);
        // "hand" sits inside a name, so one document matches while the other, without that text,
        // drops out.
        idleUntil("only the document found", () -> texts(main).contains("Staff handbook") && !texts(main).contains("Safety rules"));
    }

    @Test
    public void aDocumentIsDownloadedAfterConfirmingItsSizeAndOpened() throws Exception {
        clickText(main, "Handbooks");
        clickText(main, "Safety");
        idleUntil("the category's documents", () -> texts(main).contains("Safety rules"));
        // findViewById returns the first download button in the tree, here the row of the
        // category's only document.
        main.findViewById(R.id.download).performClick();
        // The question must give the document's size in this exact formatted text.
        confirmQuestion(main.getString(R.string.document_download_message, "218 B"));
        // Done only when one file lies in the folder and both the button and the progress
        // indicator are hidden; the file alone could appear while the row still shows progress.
        idleUntil("the download", () -> downloaded(main) == 1
                && !main.findViewById(R.id.download).isShown() && !main.findViewById(R.id.progress).isShown());

        ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.View");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(viewer);
        // The filter needs ACTION_VIEW, the PDF type and CATEGORY_DEFAULT, the category that
        // implicit intents passed to startActivity carry.
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addDataType("application/pdf");
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(viewer, pdf);
        clickText(main, "Safety rules");
        // peek leaves the intent in place; getNextStartedActivity below takes it.
        idleUntil("the viewer", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("application/pdf", open.getType());
        // The viewer gets the downloaded file through the FileProvider's "files" path.
        assertEquals(main.getPackageName() + ".fileprovider", open.getData().getAuthority());
        // The URI path is "/files/" followed by the path below the files directory, so dropping
        // that prefix yields the local file.
        File file = new File(main.getFilesDir(), open.getData().getPath().substring("/files/".length()));
        // The stored bytes must equal the server's file exactly.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/files/safety-rules.pdf")), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void downloadAllFetchesEveryDocumentOfTheCategoryOnceTheTotalSizeIsConfirmed() {
        clickText(main, "Handbooks");
        clickText(main, "Safety");
        // Waits for a download button, which appears together with the document rows.
        idleUntil("the category's documents", () -> main.findViewById(R.id.download) != null);
        shadowOf(main).clickMenuItem(R.id.downloadAll);
        // The total for the category is the same size as its single document.
        confirmQuestion(main.getString(R.string.document_download_message, "218 B"));
        idleUntil("all downloaded", () -> texts(main).contains(main.getString(R.string.document_download_all_success_message)));
        // Download all leaves exactly one file in the folder.
        assertEquals(1, new File(main.getFilesDir(), "documents/documents").list().length);
        // GONE, not just invisible: the button no longer takes up space in the row.
        assertEquals(View.GONE, main.findViewById(R.id.download).getVisibility());
    }

    /** How many documents lie downloaded in the app's files. */
    private static int downloaded(MainActivity main) {
        String[] files = new File(main.getFilesDir(), "documents/documents").list();
        // list() returns null while the folder does not exist yet, which counts as 0.
        return files == null ? 0 : files.length;
    }

    /** Answers OK to the dialog that asks [question] (the sandbox's network is metered). */
    private static void confirmQuestion(String question) {
        Dialog dialog = shownDialog();
        // The dialog's message must match the expected question exactly.
        assertEquals(question, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        confirm(dialog);
    }
}
