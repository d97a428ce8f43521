package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import q1.a_2;

/**
 * The root is itself an ImageView. leftImage is a second ImageView stored separately.
 */
public final class TwoImageBinding implements a_2 {
   public final ImageView rootView;
   
   public final ImageView leftImage;
   
   public TwoImageBinding(ImageView rootView, ImageView leftImage) {
      this.rootView = rootView;
      this.leftImage = leftImage;
   }
   
   @Override
   public View b() {
      return rootView;
   }
}
