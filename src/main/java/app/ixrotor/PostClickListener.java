/*
 * Click handler bound to one row of PersonalPostsAdapter, carrying that row's item and an action
 * code. onClick passes the item's id to the adapter's listener: 0 means delete, 1 means edit, and
 * any other code, including the 2 used for the whole row, opens details.
 */
package app.ixrotor;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PostClickListener implements View.OnClickListener {

    public final int action;
    public final PersonalPostsAdapter adapter;
    public final PersonalPostListItem item;

    public PostClickListener(PersonalPostsAdapter adapter, PersonalPostListItem item, int action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // A Kotlin null check makes this fail at once if the adapter is missing.
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                this.adapter.listener.onDeleteClicked(this.item.id);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                this.adapter.listener.onEditClicked(this.item.id);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                this.adapter.listener.onDetailsClicked(this.item.id);
                return;
        }
    }
}
