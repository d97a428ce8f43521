/*
 * Holds a FrameLayout root wrapping a PhotoView from the PhotoView library, which supports zoom
 * and pan; the constructor sets both, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;

public final class PhotoPagerBinding implements ViewBinding {
   public final FrameLayout rootView;
   
   public final PhotoView photo;
   
   public PhotoPagerBinding(FrameLayout rootView, PhotoView photo) {
      this.rootView = rootView;
      this.photo = photo;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
