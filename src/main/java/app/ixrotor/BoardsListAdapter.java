/*
 * Binds board rows into a RecyclerView. Row 0 always shows a fixed "all posts" title and icon.
 * Every other row shows the board's name and loads its icon through Glide, tinted with the theme's
 * secondary colour. Every row shows the item's post count. Clicks go to a BoardItemClickListener,
 * which is handed this adapter together with the row's item and holder. List diffing treats rows
 * with the same boardId as one item and redraws them only when the whole item differs.
 */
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

import androidx.core.content.ContextCompat;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.Unit;

import de.miritra.mapp.databinding.ItemBoardBinding;

import de.miritra.mapp.boards.ItemBoardBindingInflater;
import de.miritra.staffice.R;

import kotlin.jvm.functions.Function3;

import viewholder.MemberViewHolder;

import com.bumptech.glide.load.model.GlideUrl;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import kotlin.Pair;

import app.di.TintedImageViewTarget;

import app.model.ViewUtilsKt;

public final class BoardsListAdapter extends ListAdapter<BoardListItem, RecyclerView.ViewHolder> {

    /**
     * Header name and value pair used to authorize icon requests. When it is null, Glide is given
     * a null model instead of a URL, so no icon request is built.
     */
    public final Pair<String, String> authHeaders;

    /**
     * Board-selection callback. It is not called here; BoardItemClickListener receives the adapter
     * and so can reach it.
     */
    public final Function3<UUID, Boolean, String, Unit> onBoardSelected;

    public BoardsListAdapter(Pair<String, String> authHeaders, Function3<? super UUID, ? super Boolean, ? super String, Unit> onBoardSelected) {
        // The diff callback lets submitted lists be compared item by item instead of redrawing the
        // whole list.
        super(new DiffUtil.ItemCallback<BoardListItem>() {
            @Override
            public boolean areContentsTheSame(BoardListItem oldItem, BoardListItem newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(BoardListItem oldItem, BoardListItem newItem) {
                // Identity is the boardId alone. A board whose name or count changed is therefore
                // reported as a change to the same row, not as a removal plus an insertion.
                return Intrinsics.areEqual(oldItem.boardId, newItem.boardId);
            }
        });
        this.authHeaders = authHeaders;
        // The wildcard function type is narrowed by an unchecked cast. The callback accepts
        // supertypes of UUID, Boolean and String, so calls made with those types remain valid.
        this.onBoardSelected = (Function3<UUID, Boolean, String, Unit>) onBoardSelected;
        // Saved scroll state is held back until the adapter has items, so a list that is submitted
        // late can still restore its position.
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MemberViewHolder holder = (MemberViewHolder) viewHolder;
        BoardListItem item = getItem(position);
        Context context = ((ItemBoardBinding) holder.binding).getRoot().getContext();
        // The theme attribute is resolved to a colour resource id first; the next line turns that
        // id into the actual colour.
        int colorRes = ViewUtilsKt.resolveThemeResourceId(context, R.attr.colorSecondary);
        ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(((ItemBoardBinding) holder.binding).getRoot().getContext(), colorRes));
        // The first row stands for the posts of all boards.
        if (position == 0) {
            ItemBoardBinding titleBinding = (ItemBoardBinding) holder.binding;
            titleBinding.title.setText(titleBinding.getRoot().getContext().getString(R.string.board_all_posts));
            ItemBoardBinding iconBinding = (ItemBoardBinding) holder.binding;
            iconBinding.icon.setImageDrawable(AppCompatResources.getDrawable(iconBinding.getRoot().getContext(), R.drawable.ic_boards));
        } else {
            ((ItemBoardBinding) holder.binding).title.setText(item.name);
            RequestManager requestManager = Glide.with(((ItemBoardBinding) holder.binding).getRoot().getContext());
            String url = item.icon;
            Pair<String, String> headers = this.authHeaders;
            // The URL is wrapped in a GlideUrl that carries the authorization headers, so the icon
            // request is sent with them.
            RequestBuilder requestBuilder = requestManager.load(headers != null ? new GlideUrl(url, new AuthorizationHeaderProvider(headers, 1)) : null);
            ImageView icon = ((ItemBoardBinding) holder.binding).icon;
            // The custom target applies the secondary-colour tint to whatever drawable Glide
            // delivers.
            requestBuilder.into(new TintedImageViewTarget(icon, tint));
        }
        // Row 0's title and icon are replaced, but its post count and the item passed to the
        // listener still come from getItem(0). The submitted list must therefore start with an
        // entry that stands for all posts.
        final boolean isAllPosts = position == 0;
        holder.itemView.setOnClickListener(new BoardItemClickListener(isAllPosts, this, item, holder));
        ((ItemBoardBinding) holder.binding).count.setText(String.valueOf(item.postCount));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same board layout, so viewType is ignored.
        return new MemberViewHolder<>(parent, ItemBoardBindingInflater.INSTANCE);
    }
}
