/*
 * Holds a row with a title, an image and a subtitle under a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextImageRowBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   
   public final TextView title;
   
   public final ImageView image;
   
   public final TextView subtitle;
   
   /**
    * The constructor's argument order is title, indicator, image, subtitle, so callers must pass
    * the views in that order for them to land in the right fields.
    */
   public TextImageRowBinding(ConstraintLayout rootView, TextView title, View indicator,
       ImageView image, TextView subtitle) {
      this.rootView = rootView;
      this.title = title;
      this.image = image;
      this.subtitle = subtitle;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
