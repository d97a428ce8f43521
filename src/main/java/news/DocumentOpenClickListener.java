/*
 * Handles clicks on a document entry in the news detail screen by asking the fragment's view model
 * to download or open that document. The constructor picks the mode. The (fragment, document)
 * order always downloads, while the (document, fragment) order checks the document's state at
 * click time. Both paths fetch the view model from the fragment on each click rather than holding
 * it in a field.
 */
package news;

import android.view.View;

import de.miritra.mapp.news.DocumentState;
import de.miritra.mapp.news.NewsDetailFragment;
import de.miritra.mapp.news.NewsDetailViewModel;

import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentOpenClickListener implements View.OnClickListener {

    // 0: always download the document, 1: open it when downloaded, download it when new
    public final int type;
    public final NewsDetailFragment fragment;
    public final NewsDocumentItem document;

    /**
     * This argument order sets type 0, the unconditional download; the other constructor takes the
     * same two types reversed, so argument order alone selects the mode.
     */
    public DocumentOpenClickListener(NewsDetailFragment fragment, NewsDocumentItem document) {
        this.type = 0;
        this.fragment = fragment;
        this.document = document;
    }

    /**
     * Argument order (document, fragment) sets type 1, the state-dependent mode.
     */
    public DocumentOpenClickListener(NewsDocumentItem document, NewsDetailFragment fragment) {
        this.type = 1;
        this.document = document;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                NewsDetailFragment fragment = this.fragment;
                NewsDocumentItem document = this.document;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(document, "$document");
                NewsDetailFragment.Companion companion = NewsDetailFragment.Companion;
                fragment.getViewModel().downloadDocument(document.id);
                return;
            }
            default: {
                NewsDocumentItem document = this.document;
                NewsDetailFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(document, "$document");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The state comes from the final item held since construction, so it is the state
                // captured when this listener was built, not a fresh lookup. A document in any
                // state other than DOWNLOADED or NEW is ignored and the click does nothing.
                DocumentState documentState = document.state;
                if (documentState == DocumentState.DOWNLOADED) {
                    NewsDetailFragment.Companion companion = NewsDetailFragment.Companion;
                    NewsDetailViewModel viewModel = fragment.getViewModel();
                    UUID id = document.id;
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(id, "id");
                    viewModel.openDocument(id);
                    return;
                }
                if (documentState == DocumentState.NEW) {
                    NewsDetailFragment.Companion companion = NewsDetailFragment.Companion;
                    fragment.getViewModel().downloadDocument(document.id);
                    return;
                }
                return;
            }
        }
    }
}
