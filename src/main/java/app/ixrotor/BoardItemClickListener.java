/*
 * Handles a tap on one row of the boards list by reporting the chosen board to the adapter's
 * onBoardSelected callback as an id, an all-posts flag and a display name. The row's item, flag
 * and view holder are captured when the listener is built, so one instance serves exactly one row.
 */
package app.ixrotor;

import android.view.View;

import de.miritra.mapp.databinding.ItemBoardBinding;

import viewholder.MemberViewHolder;

import kotlin.Unit;

import de.miritra.staffice.R;

import kotlin.jvm.functions.Function3;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class BoardItemClickListener implements View.OnClickListener {
    public final boolean allPosts;
    public final BoardsListAdapter adapter;
    public final BoardListItem item;
    public final MemberViewHolder holder;

    public BoardItemClickListener(boolean allPosts, BoardsListAdapter boardsListAdapter, BoardListItem boardListItem, MemberViewHolder memberViewHolder) {
        this.allPosts = allPosts;
        this.adapter = boardsListAdapter;
        this.item = boardListItem;
        this.holder = memberViewHolder;
    }

    /**
     * Both branches pass item.boardId and the same flag; they differ only in the name handed to
     * the callback.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        boolean allPosts = this.allPosts;
        BoardsListAdapter this$0 = this.adapter;
        BoardListItem item = this.item;
        MemberViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Function3<UUID, Boolean, String, Unit> onBoardSelected = this$0.onBoardSelected;
        // For the all-posts row, the name shown is the localized board_all_posts string, read
        // through the holder's view context, and item.name is ignored.
        if (allPosts) {
            UUID boardId = item.boardId;
            Boolean isAllPosts = allPosts;
            String string = ((ItemBoardBinding) holder.binding).getRoot().getContext().getString(R.string.board_all_posts);
            Intrinsics.checkNotNullExpressionValue(string, "holder.binding.root.cont\u2026R.string.board_all_posts)");
            onBoardSelected.invoke(boardId, isAllPosts, string);
        } else {
            // An ordinary board passes false and its own name.
            onBoardSelected.invoke(item.boardId, allPosts, item.name);
        }
    }
}
