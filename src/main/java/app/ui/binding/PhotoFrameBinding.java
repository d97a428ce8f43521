package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.github.chrisbanes.photoview.PhotoView;

import q1.a_2;

/**
 * Holds one PhotoView under a FrameLayout root. b() returns the FrameLayout, not the photo.
 */
public final class PhotoFrameBinding implements a_2 {
   public final FrameLayout rootView;
   
   public final PhotoView photo;
   
   public PhotoFrameBinding(FrameLayout rootView, PhotoView photo) {
      this.rootView = rootView;
      this.photo = photo;
   }
   
   @Override
   public View b() {
      return rootView;
   }
}
