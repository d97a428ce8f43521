/*
 * Forwards a click on a news list row to the adapter's listener with the row item's id. The type
 * fixed at construction decides whether the click opens the news or toggles its like. Each
 * instance holds one adapter and one item, so each row and action gets its own listener.
 */
package news;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentActionClickListener implements View.OnClickListener {

    // selects which listener callback receives the item id
    public final int type;
    public final NewsListAdapter adapter;
    public final NewsListItem item;

    public DocumentActionClickListener(NewsListAdapter adapter, NewsListItem item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 opens the news; any other value, not just 1, toggles the like.
        switch (this.type) {
            case 0: {
                NewsListAdapter adapter = this.adapter;
                NewsListItem item = this.item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.getListener().onNewsOpened(item.id);
                return;
            }
            default: {
                NewsListAdapter adapter = this.adapter;
                NewsListItem item = this.item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.getListener().onLikeToggled(item.id);
                return;
            }
        }
    }
}
