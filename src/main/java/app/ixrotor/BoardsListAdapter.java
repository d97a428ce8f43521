package app.ixrotor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AuthorizationHeaderProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import compat.ContextCompat;

import content.AppCompatResources;

import app.version.Unit;

import app.ui.binding.ImageTextRowBinding;

import de.miritra.mapp.boards.BoardsListAdapter$onCreateViewHolder$1;
import de.miritra.staffice.R;

import functions.Function3;

import viewholder.MemberViewHolder;

import images.GlideUrl;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import kotlin.Pair;

import targets.TintedImageViewTarget;

import app.model.ViewUtilsKt;

/**
 * Lists boards with one row per item. Row 0 always stands for all posts and ignores its item's
 * name and icon. Every other row shows the board's name and icon.
 */
public final class BoardsListAdapter extends ListAdapter<BoardListItem, RecyclerView.ViewHolder> {

    public final Pair<String, String> authHeaders;

    public final Function3<UUID, Boolean, String, Unit> onBoardSelected;

    public BoardsListAdapter(Pair<String, String> authHeaders, Function3<? super UUID, ? super Boolean, ? super String, Unit> onBoardSelected) {
        // Rows are matched by boardId, so a renamed board updates in place. Any field change in
        // BoardListItem rebinds the row.
        super(new DiffUtil.ItemCallback<BoardListItem>() {
            @Override
            public boolean areContentsTheSame(BoardListItem oldItem, BoardListItem newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(BoardListItem oldItem, BoardListItem newItem) {
                return Intrinsics.areEqual(oldItem.boardId, newItem.boardId);
            }
        });
        this.authHeaders = authHeaders;
        this.onBoardSelected = (Function3<UUID, Boolean, String, Unit>) onBoardSelected;
        // Scroll state is restored only once the list holds items, so a restore that runs before
        // the first data arrives is not lost.
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MemberViewHolder holder = (MemberViewHolder) viewHolder;
        BoardListItem item = getItem(position);
        Context context = ((ImageTextRowBinding) holder.binding).root.getContext();
        // The tint is resolved from the theme's colorSecondary on every bind, so rows follow a
        // theme change without being recreated.
        int colorRes = ViewUtilsKt.resolveThemeResourceId(context, R.attr.colorSecondary);
        ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(((ImageTextRowBinding) holder.binding).root.getContext(), colorRes));
        // The first row stands for the posts of all boards.
        if (position == 0) {
            ImageTextRowBinding titleBinding = (ImageTextRowBinding) holder.binding;
            titleBinding.titleText.setText(titleBinding.root.getContext().getString(R.string.board_all_posts));
            ImageTextRowBinding iconBinding = (ImageTextRowBinding) holder.binding;
            iconBinding.icon.setImageDrawable(AppCompatResources.getDrawable(iconBinding.root.getContext(), R.drawable.ic_boards));
        } else {
            ((ImageTextRowBinding) holder.binding).titleText.setText(item.name);
            RequestManager requestManager = Glide.with(((ImageTextRowBinding) holder.binding).root.getContext());
            String url = item.icon;
            Pair<String, String> headers = this.authHeaders;
            // Icons are requested only when auth headers exist. The URL is wrapped so that the
            // headers are sent with the image request.
            RequestBuilder requestBuilder = requestManager.load(headers != null ? new GlideUrl(url, new AuthorizationHeaderProvider(headers, 1)) : null);
            ImageView icon = ((ImageTextRowBinding) holder.binding).icon;
            // The target tints the loaded icon with the colour resolved above.
            requestBuilder.into(new TintedImageViewTarget(icon, tint, null, null, 12));
        }
        // Row 0 is flagged for the click listener, but its item is still passed along and its
        // postCount fills the subtitle.
        final boolean isAllPosts = position == 0;
        // The listener is set again on every bind because holders are recycled between positions.
        holder.itemView.setOnClickListener(new BoardItemClickListener(isAllPosts, this, item, holder));
        ((ImageTextRowBinding) holder.binding).subtitle.setText(String.valueOf(item.postCount));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder<>(parent, BoardsListAdapter$onCreateViewHolder$1.INSTANCE);
    }
}
