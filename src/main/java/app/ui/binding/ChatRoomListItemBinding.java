/*
 * Holds a list row made of a title, an icon and a subtitle under a ConstraintLayout root; the
 * constructor stores the views given to it, and getRoot hands back that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ChatRoomListItemBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   
   public final TextView title;
   
   public final ImageView icon;
   
   public final TextView subtitle;
   
   public ChatRoomListItemBinding(ConstraintLayout rootView, TextView title, ImageView icon,
       TextView subtitle) {
      this.rootView = rootView;
      this.title = title;
      this.icon = icon;
      this.subtitle = subtitle;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
