package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.github.chrisbanes.photoview.PhotoView;

import q1.a_2;

/**
 * Wraps a single PhotoView in a FrameLayout root. b() returns that FrameLayout.
 */
public final class PhotoPageBinding implements a_2 {
   public final FrameLayout rootView;
   
   public final PhotoView photo;
   
   public PhotoPageBinding(FrameLayout rootView, PhotoView photo) {
      this.rootView = rootView;
      this.photo = photo;
   }
   
   @Override
   public View b() {
      return rootView;
   }
}
