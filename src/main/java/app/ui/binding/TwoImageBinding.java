/*
 * Holds an ImageView root and a second ImageView, leftImage, both set by the constructor; getRoot
 * returns the root image.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class TwoImageBinding implements ViewBinding {
   public final ImageView rootView;
   
   public final ImageView leftImage;
   
   public TwoImageBinding(ImageView rootView, ImageView leftImage) {
      this.rootView = rootView;
      this.leftImage = leftImage;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
