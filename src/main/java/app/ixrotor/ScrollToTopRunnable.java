/*
 * Runnable that, when run, optionally jumps one list screen's RecyclerView back to its first item.
 * Each of the nine constructors stores a different fragment type and a variant number from 0 to 8.
 * run uses that number to cast the stored fragment back before acting. When the scrollToTop flag
 * is false, running does nothing for any variant. Every fragment type is handled as a
 * BaseBindingFragment2, which supplies getRecyclerView.
 */
package app.ixrotor;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseBindingFragment2;

import de.miritra.mapp.boards.BoardPostListFragment;
import de.miritra.mapp.boards.BoardsListFragment;
import de.miritra.mapp.boards.PersonalPostsListFragment;
import de.miritra.mapp.chat.roomlist.ChatRoomListArchiveFragment;
import de.miritra.mapp.chat.roomlist.ChatRoomListFragment;
import de.miritra.mapp.contact.ContactListFragment;
import de.miritra.mapp.news.NewsListFragment;
import de.miritra.mapp.sops.SopCategoryListFragment;
import de.miritra.mapp.sops.SopDocumentListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToTopRunnable implements Runnable {
    /**
     * Fixed by the chosen constructor and final, so the cast in run always matches the stored
     * fragment.
     */
    public final int variant;
    /**
     * Decided when the runnable is built, not when it runs, so the choice is frozen at
     * construction.
     */
    public final boolean scrollToTop;
    /**
     * Held as Object so one field can serve all nine fragment types. It is not null-checked until
     * run.
     */
    public final Object fragment;

    /**
     * Variant 0: run casts the fragment back to BoardPostListFragment.
     */
    public ScrollToTopRunnable(boolean scrollToTop, BoardPostListFragment boardPostListFragment) {
        this.variant = 0;
        this.scrollToTop = scrollToTop;
        this.fragment = boardPostListFragment;
    }

    /**
     * Variant 1: run casts the fragment back to BoardsListFragment.
     */
    public ScrollToTopRunnable(boolean scrollToTop, BoardsListFragment boardsListFragment) {
        this.variant = 1;
        this.scrollToTop = scrollToTop;
        this.fragment = boardsListFragment;
    }

    /**
     * Variant 2: run casts the fragment back to PersonalPostsListFragment.
     */
    public ScrollToTopRunnable(boolean scrollToTop, PersonalPostsListFragment personalPostsListFragment) {
        this.variant = 2;
        this.scrollToTop = scrollToTop;
        this.fragment = personalPostsListFragment;
    }

    /**
     * Variant 3: run casts the fragment back to ChatRoomListArchiveFragment.
     */
    public ScrollToTopRunnable(boolean scrollToTop, ChatRoomListArchiveFragment chatRoomListArchiveFragment) {
        this.variant = 3;
        this.scrollToTop = scrollToTop;
        this.fragment = chatRoomListArchiveFragment;
    }

    /**
     * Variant 4: run casts the fragment back to ChatRoomListFragment.
     */
    public ScrollToTopRunnable(boolean scrollToTop, ChatRoomListFragment chatRoomListFragment) {
        this.variant = 4;
        this.scrollToTop = scrollToTop;
        this.fragment = chatRoomListFragment;
    }

    /**
     * Variant 5: run casts the fragment back to ContactListFragment.
     */
    public ScrollToTopRunnable(boolean scrollToTop, ContactListFragment contactListFragment) {
        this.variant = 5;
        this.scrollToTop = scrollToTop;
        this.fragment = contactListFragment;
    }

    /**
     * Variant 6: run casts the fragment back to NewsListFragment.
     */
    public ScrollToTopRunnable(boolean scrollToTop, NewsListFragment newsListFragment) {
        this.variant = 6;
        this.scrollToTop = scrollToTop;
        this.fragment = newsListFragment;
    }

    /**
     * Variant 7: run casts the fragment back to SopCategoryListFragment.
     */
    public ScrollToTopRunnable(boolean scrollToTop, SopCategoryListFragment sopCategoryListFragment) {
        this.variant = 7;
        this.scrollToTop = scrollToTop;
        this.fragment = sopCategoryListFragment;
    }

    /**
     * Variant 8: run casts the fragment back to SopDocumentListFragment.
     */
    public ScrollToTopRunnable(boolean scrollToTop, SopDocumentListFragment sopDocumentListFragment) {
        this.variant = 8;
        this.scrollToTop = scrollToTop;
        this.fragment = sopDocumentListFragment;
    }

    /**
     * Every branch does the same work: cast, check that the fragment is non-null, and, if
     * scrollToTop is set, fetch the RecyclerView and move it to position 0. Only the cast type
     * differs.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0: {
                boolean scrollToTop = this.scrollToTop;
                // The cast relies on variant 0 being set only by the BoardPostListFragment
                // constructor.
                BaseBindingFragment2 listFragment = (BoardPostListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                // With the flag false, the branch returns at once without touching the view.
                if (scrollToTop) {
                    RecyclerView recyclerView = listFragment.getRecyclerView();
                    // getRecyclerView must return a view here; a null one throws instead of
                    // scrolling.
                    Intrinsics.checkNotNull(recyclerView);
                    // scrollToPosition jumps straight to the first adapter position without a
                    // smooth animation.
                    recyclerView.scrollToPosition(0);
                }
                return;
            }
            // Same steps as variant 0, applied to BoardsListFragment.
            case 1: {
                boolean scrollToTop = this.scrollToTop;
                BaseBindingFragment2 listFragment = (BoardsListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                if (scrollToTop) {
                    RecyclerView recyclerView = listFragment.getRecyclerView();
                    Intrinsics.checkNotNull(recyclerView);
                    recyclerView.scrollToPosition(0);
                }
                return;
            }
            // Same steps, applied to PersonalPostsListFragment.
            case 2: {
                boolean scrollToTop = this.scrollToTop;
                BaseBindingFragment2 listFragment = (PersonalPostsListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                if (scrollToTop) {
                    RecyclerView recyclerView = listFragment.getRecyclerView();
                    Intrinsics.checkNotNull(recyclerView);
                    recyclerView.scrollToPosition(0);
                }
                return;
            }
            // Same steps, applied to ChatRoomListArchiveFragment.
            case 3: {
                boolean scrollToTop = this.scrollToTop;
                BaseBindingFragment2 listFragment = (ChatRoomListArchiveFragment) this.fragment;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                if (scrollToTop) {
                    RecyclerView recyclerView = listFragment.getRecyclerView();
                    Intrinsics.checkNotNull(recyclerView);
                    recyclerView.scrollToPosition(0);
                }
                return;
            }
            // Same steps, applied to ChatRoomListFragment.
            case 4: {
                boolean scrollToTop = this.scrollToTop;
                BaseBindingFragment2 listFragment = (ChatRoomListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                if (scrollToTop) {
                    RecyclerView recyclerView = listFragment.getRecyclerView();
                    Intrinsics.checkNotNull(recyclerView);
                    recyclerView.scrollToPosition(0);
                }
                return;
            }
            // Same steps, applied to ContactListFragment.
            case 5: {
                boolean scrollToTop = this.scrollToTop;
                BaseBindingFragment2 listFragment = (ContactListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                if (scrollToTop) {
                    RecyclerView recyclerView = listFragment.getRecyclerView();
                    Intrinsics.checkNotNull(recyclerView);
                    recyclerView.scrollToPosition(0);
                }
                return;
            }
            // Same steps, applied to NewsListFragment.
            case 6: {
                boolean scrollToTop = this.scrollToTop;
                BaseBindingFragment2 listFragment = (NewsListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                if (scrollToTop) {
                    RecyclerView recyclerView = listFragment.getRecyclerView();
                    Intrinsics.checkNotNull(recyclerView);
                    recyclerView.scrollToPosition(0);
                }
                return;
            }
            // Same steps, applied to SopCategoryListFragment.
            case 7: {
                boolean scrollToTop = this.scrollToTop;
                BaseBindingFragment2 listFragment = (SopCategoryListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                if (scrollToTop) {
                    RecyclerView recyclerView = listFragment.getRecyclerView();
                    Intrinsics.checkNotNull(recyclerView);
                    recyclerView.scrollToPosition(0);
                }
                return;
            }
            // Reached for variant 8, the only value the SopDocumentListFragment constructor sets.
            // No other constructor leads here.
            default: {
                boolean scrollToTop = this.scrollToTop;
                BaseBindingFragment2 listFragment = (SopDocumentListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                if (scrollToTop) {
                    RecyclerView recyclerView = listFragment.getRecyclerView();
                    Intrinsics.checkNotNull(recyclerView);
                    recyclerView.scrollToPosition(0);
                }
                return;
            }
        }
    }
}
