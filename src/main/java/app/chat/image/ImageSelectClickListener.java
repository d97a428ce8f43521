/*
 * Click handler for one image row. It sends the position captured at bind time to the adapter's
 * listener.
 */
package app.chat.image;

import android.view.View;

public final class ImageSelectClickListener implements View.OnClickListener {
    public final ChatImageSelectAdapter adapter;
    /**
     * The index at the time of binding, not re-read at click time.
     */
    public final int position;

    public ImageSelectClickListener(ChatImageSelectAdapter chatImageSelectAdapter, int i) {
        this.adapter = chatImageSelectAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ChatImageSelectAdapter adapter = this.adapter;
        int position = this.position;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.onImageClick(position);
    }
}
