/*
 * On every scroll event, reports when the visible window is near either end of the list. Because
 * it checks on each onScrolled call, either callback can fire many times in a row, and both can
 * fire on the same event.
 */
package app.chat.roomdetail;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final ScrollEdgeCallback listener;

    public interface ScrollEdgeCallback {
        void onReachTop();

        void onReachBottom();
    }

    public EndlessScrollListener(@NonNull LinearLayoutManager layoutManager, @NonNull ScrollEdgeCallback listener) {
        super();
        this.layoutManager = layoutManager;
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int first = this.layoutManager.findFirstVisibleItemPosition();
        int last = this.layoutManager.findLastVisibleItemPosition();
        // This fires while any of the first three items is visible. An empty list also triggers
        // it, because findFirstVisibleItemPosition returns -1 there.
        if (first - 3 < 0) {
            this.listener.onReachTop();
        }
        // With 50 items, last visible position 47 gives 50, which is not greater than 50, so
        // nothing happens. Position 48 gives 51, so onReachBottom fires. In an empty list, -1 + 3
        // = 2 > 0 also fires it.
        last = last + 3;
        if (last > layoutManager.getItemCount()) {
            this.listener.onReachBottom();
        }
    }
}
