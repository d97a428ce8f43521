/*
 * A RecyclerView ListAdapter over SelectableImage items. Each row is a MemberViewHolder wrapping
 * ItemChatImageSelectBinding. Binding a row loads the item's uri into the image view with Glide,
 * sets the view's selected state from the item, and attaches an ImageSelectClickListener. That
 * listener carries the bound position back to the adapter's listener. Diffing compares whole items
 * by equals, so flipping an item's selected flag makes it count as a different item.
 */
package app.chat.image;

import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import de.miritra.mapp.databinding.ItemChatImageSelectBinding;
import viewholder.MemberViewHolder;

import com.bumptech.glide.Glide;

/**
 * Lists selectable images; a click on an image is passed on to the listener with its position.
 */
public final class ChatImageSelectAdapter extends ListAdapter {
    /**
     * Receives the row position from ImageSelectClickListener. It is assigned after the super
     * call, before any binding can happen.
     */
    public final OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    /**
     * Row model: the uri is fixed, but selected can change. Because selected takes part in equals
     * and hashCode, changing it changes the item's equality and hash.
     */
    public static final class SelectableImage {
        public boolean selected;
        public final Uri image;

        public SelectableImage(boolean selected, Uri uri) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "image");
            this.selected = selected;
            this.image = uri;
        }

        /**
         * Two items are equal only when both the selected flag and the uri match.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SelectableImage)) {
                return false;
            }
            SelectableImage selectableImage = (SelectableImage) obj;
            return this.selected == selectableImage.selected && kotlin.jvm.internal.Intrinsics.areEqual(this.image, selectableImage.image);
        }

        /**
         * flag ends as 1 when selected and 0 otherwise. Example: a uri hashing to 100 gives 131
         * when selected and 100 when not, which agrees with equals.
         */
        public int hashCode() {
            int flag = 1;
            int selectedFlag = this.selected ? 1 : 0;
            if (selectedFlag == 0) {
                flag = selectedFlag;
            }
            return this.image.hashCode() + (flag * 31);
        }

        public String toString() {
            return "SelectableImage(selected=" + this.selected + ", image=" + this.image + ")";
        }
    }

    public ChatImageSelectAdapter(OnImageClickListener onImageClickListener) {
        // Both callbacks use full equality. DiffUtil asks areContentsTheSame only for pairs
        // already judged the same item, so for this adapter it is always true there.
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(Object oldObj, Object newObj) {
                ChatImageSelectAdapter.SelectableImage oldItem = (ChatImageSelectAdapter.SelectableImage) oldObj;
                ChatImageSelectAdapter.SelectableImage newItem = (ChatImageSelectAdapter.SelectableImage) newObj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
                return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldObj, Object newObj) {
                ChatImageSelectAdapter.SelectableImage oldItem = (ChatImageSelectAdapter.SelectableImage) oldObj;
                ChatImageSelectAdapter.SelectableImage newItem = (ChatImageSelectAdapter.SelectableImage) newObj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
                return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
            }
        });
        this.listener = onImageClickListener;
    }

    /**
     * Position i is fixed into the click listener at bind time rather than looked up at click
     * time. The cast works because onCreateViewHolder always returns a MemberViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MemberViewHolder memberViewHolder = (MemberViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberViewHolder, "holder");
        // The image view supplies the context; the image is loaded into it, and it also
        // carries the selection state and the click listener.
        Glide.with(((ItemChatImageSelectBinding) memberViewHolder.binding).image.getContext()).load(((SelectableImage) getCurrentList().get(i)).image).into(((ItemChatImageSelectBinding) memberViewHolder.binding).image);
        ((ItemChatImageSelectBinding) memberViewHolder.binding).image.setSelected(((SelectableImage) getCurrentList().get(i)).selected);
        ((ItemChatImageSelectBinding) memberViewHolder.binding).image.setOnClickListener(new ImageSelectClickListener(this, i));
    }

    /**
     * The view type i is ignored, so every row inflates the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new MemberViewHolder<ItemChatImageSelectBinding>(viewGroup, ItemChatImageSelectBinding::inflate);
    }
}
