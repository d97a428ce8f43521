package app.ixrotor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bitmaptransform.CenterCropTransformation;
import bitmaptransform.RoundedCornersTransformation;
import de.miritra.mapp.databinding.PersonalPostItemBinding;
import de.miritra.mapp.boards.PersonalPostsListAdapter$onCreateViewHolder$1;
import de.miritra.staffice.R;
import app.listeners.AuthorizationHeaderProvider;
import imagemodel.ImageUrl;
import progress.SpinnerDrawable;
import theme.ThemeColors;
import viewholder.MemberViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the user's posts. Rows are compared by full equality for content and by id alone for
 * identity.
 */
public final class PersonalPostsAdapter extends androidx.recyclerview.widget.u_2<PersonalPostListItem, MemberViewHolder<PersonalPostItemBinding>> {

    public final PostActionListener listener;
    public final Pair<String, String> cacheKey;

    public PersonalPostsAdapter(Pair<String, String> cacheKey, PostActionListener listener) {
        super(new androidx.recyclerview.widget.n_2.e_2<PersonalPostListItem>() {
            @Override
            public boolean a(PersonalPostListItem oldItem, PersonalPostListItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Compares whole items with equals.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean b(PersonalPostListItem oldItem, PersonalPostListItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Compares only ids.
                return Intrinsics.areEqual(oldItem.id, newItem.id);
            }
        });
        // cacheKey may be null; images are then requested with a null model.
        this.cacheKey = cacheKey;
        this.listener = listener;

        // PREVENT_WHEN_EMPTY defers restoring scroll state until the list has items.
        o(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
    }

    @Override
    public MemberViewHolder<PersonalPostItemBinding> i(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new MemberViewHolder<>(parent, PersonalPostsListAdapter$onCreateViewHolder$1.INSTANCE);
    }

    @Override
    public void h(MemberViewHolder<PersonalPostItemBinding> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        PersonalPostListItem item = d.f.get(position);
        holder.binding.titleText.setText(item.title);
        holder.binding.boardNameText.setText(item.boardName);

        // States other than the four listed leave stateText untouched.
        switch (item.state) {
            case "online" -> {
                holder.binding.stateText.setText(holder.binding.root.getContext().getString(R.string.board_post_state_online));
                holder.binding.stateText.setTextColor(holder.binding.root.getResources().getColor(R.color.colorBoardPostOnline));
            }
            case "approval" -> {
                holder.binding.stateText.setText(holder.binding.root.getContext().getString(R.string.board_post_state_approval));
                holder.binding.stateText.setTextColor(holder.binding.root.getResources().getColor(R.color.colorBoardPostApproval));
            }
            case "declined" -> {
                holder.binding.stateText.setText(holder.binding.root.getContext().getString(R.string.board_post_state_declined));
                holder.binding.stateText.setTextColor(holder.binding.root.getResources().getColor(R.color.colorBoardPostDeclined));
            }
            case "offline" -> {
                holder.binding.stateText.setText(holder.binding.root.getContext().getString(R.string.board_post_state_offline));
                // Offline uses the general light text color instead of a post-state color.
                holder.binding.stateText.setTextColor(holder.binding.root.getResources().getColor(R.color.colorLightText));
            }
            default -> {
            }
        }
        // Days left show only for online posts with an expiration date. Otherwise the view is
        // hidden, so a reused row does not keep an old value.
        if (item.expirationDate != null && Intrinsics.areEqual(item.state, "online")) {
            holder.binding.daysLeftText.setVisibility(View.VISIBLE);
            Date currentDate = Calendar.getInstance().getTime();
            // toDays truncates toward zero: 36 hours left shows 1, and an expiry less than a day
            // past shows 0.
            long days = TimeUnit.MILLISECONDS.toDays(item.expirationDate.getTime() - currentDate.getTime());
            // The count is both the plural selector and the format argument.
            holder.binding.daysLeftText.setText(holder.binding.root.getResources().getQuantityString(R.plurals.days_left, (int) days, (int) days));
        } else {
            holder.binding.daysLeftText.setVisibility(View.GONE);
        }


        if (item.image != null) {
            // Corner radius in pixels from dimen small, used by the rounded-corners transformation
            // below.
            int radius = holder.binding.root.getContext().getResources().getDimensionPixelSize(R.dimen.small);

            com.bumptech.glide.h_2 glide = com.bumptech.glide.c_2.d(holder.binding.root.getContext());

            // The model pairs the image with an AuthorizationHeaderProvider built from cacheKey.
            com.bumptech.glide.request.a_2 request = glide.r(cacheKey != null ? new ImageUrl(item.image, new AuthorizationHeaderProvider(cacheKey, 1)) : null);

            // Spinning placeholder shown while the image loads.
            Context context = holder.binding.root.getContext();
            // A new spinner is built for every bind, with the secondary color used for both
            // colors.
            SpinnerDrawable placeholder = new SpinnerDrawable(context);
            placeholder.setColors(ThemeColors.resolveColor(context, R.attr.colorSecondary), ThemeColors.resolveColor(context, R.attr.colorSecondary));
            placeholder.ring.centerRadius = 30.0f;
            // centerRadius is written directly on ring, so the drawable is invalidated to redraw.
            placeholder.invalidateSelf();
            placeholder.setStrokeWidth(5.0f);
            placeholder.start();

            ((com.bumptech.glide.g_2) ((com.bumptech.glide.g_2) request.w(placeholder))
                    .I(new CenterCropTransformation(), new RoundedCornersTransformation(radius)))
                    .R(holder.binding.imageView);
        } else {
            // Rows without an image get the static no-photo placeholder.
            holder.binding.imageView.setImageResource(R.drawable.placeholder_no_photo_small);
        }

        // Listeners are re-created on every bind so that each captures this row's current item.
        holder.binding.deleteButton.setOnClickListener(new PostClickListener(this, item, 0));

        holder.binding.editButton.setOnClickListener(new PostClickListener(this, item, 1));

        // Action 2 routes to onDetailsClicked.
        holder.a.setOnClickListener(new PostClickListener(this, item, 2));
    }

    public interface PostActionListener {
        void onEditClicked(UUID id);

        void onDeleteClicked(UUID id);

        void onDetailsClicked(UUID id);
    }
}
