package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.github.chrisbanes.photoview.PhotoView;

import q1.a_2;

/**
 * Holds a PhotoView under a FrameLayout root, which b() returns.
 */
public final class PhotoPagerBinding implements a_2 {
   public final FrameLayout rootView;
   
   public final PhotoView photo;
   
   public PhotoPagerBinding(FrameLayout rootView, PhotoView photo) {
      this.rootView = rootView;
      this.photo = photo;
   }
   
   @Override
   public View b() {
      return rootView;
   }
}
