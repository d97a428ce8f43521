/*
 * Holds an image and a text view under a ConstraintLayout root. The constructor stores them in
 * final fields, and getRoot returns the root so it can be added to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   
   public final ImageView image;
   
   public final TextView text;
   
   public ImageTextBinding(ConstraintLayout rootView, ImageView image, ImageView icon,
       TextView text) {
      this.rootView = rootView;
      this.image = image;
      this.text = text;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
