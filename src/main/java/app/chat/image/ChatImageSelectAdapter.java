package app.chat.image;

import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n_2;
import androidx.recyclerview.widget.u_2;

import app.ui.binding.TwoImageBinding;
import app.ui.holder.MemberViewHolder;

import de.miritra.mapp.chat.image.ChatImagePreviewImageSelectAdapter$onCreateViewHolder$1;

/**
 * Lists selectable images; a click on an image is passed on to the listener with its position.
 */
public final class ChatImageSelectAdapter extends u_2 {
    public final OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    /**
     * Equality and hash cover both the selected flag and the uri, so toggling selection yields an
     * unequal value.
     */
    public static final class SelectableImage {
        public boolean selected;
        public final Uri image;

        public SelectableImage(boolean selected, Uri uri) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "image");
            this.selected = selected;
            this.image = uri;
        }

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

        public int hashCode() {
            // The flag is 1 when selected and 0 otherwise. Example: a selected image hashes to
            // image.hashCode() + 31.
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
        // Both diff callbacks compare full value equality, so a change in selection is treated the
        // same as a different image.
        super(new n_2.e_2() {
            @Override
            public boolean a(Object oldObj, Object newObj) {
                ChatImageSelectAdapter.SelectableImage oldItem = (ChatImageSelectAdapter.SelectableImage) oldObj;
                ChatImageSelectAdapter.SelectableImage newItem = (ChatImageSelectAdapter.SelectableImage) newObj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
                return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean b(Object oldObj, Object newObj) {
                ChatImageSelectAdapter.SelectableImage oldItem = (ChatImageSelectAdapter.SelectableImage) oldObj;
                ChatImageSelectAdapter.SelectableImage newItem = (ChatImageSelectAdapter.SelectableImage) newObj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
                return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
            }
        });
        this.listener = onImageClickListener;
    }

    @Override
    public void h(RecyclerView.b0_2 viewHolder, int i) {
        // The holder is the one created in i(), so this cast holds for every view type.
        MemberViewHolder memberViewHolder = (MemberViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberViewHolder, "holder");
        // leftImage only supplies the context; the image is loaded into rightImage, which also
        // carries the selection state and the click listener.
        com.bumptech.glide.c_2.d(((TwoImageBinding) memberViewHolder.binding).leftImage.getContext()).p(((SelectableImage) d.f.get(i)).image).R(((TwoImageBinding) memberViewHolder.binding).rightImage);
        ((TwoImageBinding) memberViewHolder.binding).rightImage.setSelected(((SelectableImage) d.f.get(i)).selected);
        ((TwoImageBinding) memberViewHolder.binding).rightImage.setOnClickListener(new ImageSelectClickListener(this, i));
    }

    @Override
    public RecyclerView.b0_2 i(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new MemberViewHolder(viewGroup, ChatImagePreviewImageSelectAdapter$onCreateViewHolder$1.INSTANCE);
    }
}
