/*
 * Holds a FrameLayout root and a PhotoView, the zoomable image view from the PhotoView library,
 * both set once by the constructor; getRoot returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;

public final class PhotoFrameBinding implements ViewBinding {
   public final FrameLayout rootView;
   
   public final PhotoView photo;
   
   public PhotoFrameBinding(FrameLayout rootView, PhotoView photo) {
      this.rootView = rootView;
      this.photo = photo;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
