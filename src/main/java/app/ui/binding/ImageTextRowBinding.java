/*
 * Holds a row with a title text, an icon and a subtitle under a ConstraintLayout root, each stored
 * once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextRowBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   
   public final TextView titleText;
   
   public final ImageView icon;
   
   public final TextView subtitle;
   
   public ImageTextRowBinding(ConstraintLayout rootView, TextView titleText, ImageView icon,
       ImageView arrow, TextView subtitle) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.icon = icon;
      this.subtitle = subtitle;
   }
   
   /**
    * Returns the ConstraintLayout root, the single view to attach when showing this row.
    */
   @Override
   public View getRoot() {
      return rootView;
   }
}
