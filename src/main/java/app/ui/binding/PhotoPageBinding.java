/*
 * Holds a PhotoView, the pinch-zoom image view from the PhotoView library, inside a FrameLayout
 * root; both are set by the constructor, and getRoot returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;

public final class PhotoPageBinding implements ViewBinding {
   public final FrameLayout rootView;
   
   public final PhotoView photo;
   
   public PhotoPageBinding(FrameLayout rootView, PhotoView photo) {
      this.rootView = rootView;
      this.photo = photo;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
