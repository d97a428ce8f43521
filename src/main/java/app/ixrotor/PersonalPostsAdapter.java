/*
 * RecyclerView adapter showing the user's personal board posts, one row per PersonalPostListItem.
 * ListAdapter diffs each submitted list with the item callback below. Each bind fills the title,
 * board name, a coloured state label, a days-left counter for online posts and a Glide thumbnail.
 * The delete and edit buttons and the row itself get PostClickListener instances, which pass the
 * item's id to the PostActionListener given at construction. cacheKey, when present, supplies the
 * headers for image requests.
 */
package app.ixrotor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import de.miritra.mapp.databinding.ItemPersonalBoardPostBinding;
import de.miritra.mapp.boards.ItemPersonalBoardPostInflater;
import de.miritra.staffice.R;
import app.listeners.AuthorizationHeaderProvider;
import com.bumptech.glide.load.model.GlideUrl;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import app.model.ViewUtilsKt;
import viewholder.MemberViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalPostsAdapter extends androidx.recyclerview.widget.ListAdapter<PersonalPostListItem, MemberViewHolder<ItemPersonalBoardPostBinding>> {

    /**
     * Receives delete, edit and details clicks; PostClickListener reaches it through the adapter.
     */
    public final PostActionListener listener;
    /**
     * Used to build request headers for image URLs; when it is null, Glide is given a null model
     * instead of a URL.
     */
    public final Pair<String, String> cacheKey;

    public PersonalPostsAdapter(Pair<String, String> cacheKey, PostActionListener listener) {
        // Rows count as the same item when their ids match, and they skip a rebind only when the
        // whole items are equal, so an edited post keeps its row but is redrawn.
        super(new androidx.recyclerview.widget.DiffUtil.ItemCallback<PersonalPostListItem>() {
            @Override
            public boolean areContentsTheSame(PersonalPostListItem oldItem, PersonalPostListItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(PersonalPostListItem oldItem, PersonalPostListItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.id, newItem.id);
            }
        });
        this.cacheKey = cacheKey;
        this.listener = listener;

        // Holds back scroll-position restoration until the list has items, so a saved position is
        // not applied to the first, empty list.
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
    }

    @Override
    public MemberViewHolder<ItemPersonalBoardPostBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new MemberViewHolder<>(parent, ItemPersonalBoardPostInflater.INSTANCE);
    }

    @Override
    public void onBindViewHolder(MemberViewHolder<ItemPersonalBoardPostBinding> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Reads from getCurrentList, the list the differ last committed, so position must be a
        // current adapter position.
        PersonalPostListItem item = getCurrentList().get(position);
        holder.binding.title.setText(item.title);
        holder.binding.boardName.setText(item.boardName);

        // States other than the four listed leave state untouched.
        switch (item.state) {
            case "online" -> {
                holder.binding.state.setText(holder.binding.getRoot().getContext().getString(R.string.board_post_state_online));
                holder.binding.state.setTextColor(holder.binding.getRoot().getResources().getColor(R.color.colorBoardPostOnline));
            }
            case "approval" -> {
                holder.binding.state.setText(holder.binding.getRoot().getContext().getString(R.string.board_post_state_approval));
                holder.binding.state.setTextColor(holder.binding.getRoot().getResources().getColor(R.color.colorBoardPostApproval));
            }
            case "declined" -> {
                holder.binding.state.setText(holder.binding.getRoot().getContext().getString(R.string.board_post_state_declined));
                holder.binding.state.setTextColor(holder.binding.getRoot().getResources().getColor(R.color.colorBoardPostDeclined));
            }
            case "offline" -> {
                holder.binding.state.setText(holder.binding.getRoot().getContext().getString(R.string.board_post_state_offline));
                holder.binding.state.setTextColor(holder.binding.getRoot().getResources().getColor(R.color.colorLightText));
            }
            default -> {
            }
        }
        // Only online posts that have a date show the counter; every other case hides the view, so
        // a recycled row does not keep an old value.
        if (item.expirationDate != null && Intrinsics.areEqual(item.state, "online")) {
            holder.binding.expirationDate.setVisibility(View.VISIBLE);
            Date currentDate = Calendar.getInstance().getTime();
            // toDays truncates: an expiry 2 days and 20 hours away gives 2, and one that has
            // already passed gives 0 or a negative count. That count is passed both as the plural
            // quantity and as the format argument.
            long days = TimeUnit.MILLISECONDS.toDays(item.expirationDate.getTime() - currentDate.getTime());
            holder.binding.expirationDate.setText(holder.binding.getRoot().getResources().getQuantityString(R.plurals.days_left, (int) days, (int) days));
        } else {
            holder.binding.expirationDate.setVisibility(View.GONE);
        }


        if (item.image != null) {
            // Corner radius in pixels, taken from the small dimension and applied after the centre
            // crop.
            int radius = holder.binding.getRoot().getContext().getResources().getDimensionPixelSize(R.dimen.small);

            com.bumptech.glide.RequestManager glide = com.bumptech.glide.Glide.with(holder.binding.getRoot().getContext());

            // The URL carries headers from AuthorizationHeaderProvider, so Glide sends them with
            // the request; request is held as a raw BaseRequestOptions, which is why it is cast
            // back to RequestBuilder before into().
            com.bumptech.glide.request.BaseRequestOptions request = glide.load(cacheKey != null ? new GlideUrl(item.image, new AuthorizationHeaderProvider(cacheKey, 1)) : null);

            // Spinning placeholder shown while the image loads.
            Context context = holder.binding.getRoot().getContext();
            CircularProgressDrawable placeholder = new CircularProgressDrawable(context);
            // Both scheme colours are the theme's colorSecondary, so the spinner stays one colour.
            placeholder.setColorSchemeColors(ViewUtilsKt.resolveThemeData(context, R.attr.colorSecondary), ViewUtilsKt.resolveThemeData(context, R.attr.colorSecondary));
            placeholder.setCenterRadius(30.0f);
            placeholder.invalidateSelf();
            placeholder.setStrokeWidth(5.0f);
            // start() is what makes the spinner animate while Glide loads.
            placeholder.start();

            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) request.placeholder(placeholder))
                    .transform(new CenterCrop(), new RoundedCorners(radius)))
                    .into(holder.binding.image);
        } else {
            // Rows without an image get the fixed no-photo drawable, which replaces whatever image
            // a recycled row still shows.
            holder.binding.image.setImageResource(R.drawable.placeholder_no_photo_small);
        }

        // Listeners are recreated on every bind so they capture this row's current item; action
        // codes 0, 1 and 2 map to delete, edit and details.
        holder.binding.delete.setOnClickListener(new PostClickListener(this, item, 0));

        holder.binding.edit.setOnClickListener(new PostClickListener(this, item, 1));

        holder.itemView.setOnClickListener(new PostClickListener(this, item, 2));
    }

    /**
     * Callbacks for row actions, each given the clicked post's id.
     */
    public interface PostActionListener {
        void onEditClicked(UUID id);

        void onDeleteClicked(UUID id);

        void onDetailsClicked(UUID id);
    }
}
