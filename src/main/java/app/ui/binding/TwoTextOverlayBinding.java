/*
 * Holds two text views, first and second, under a ConstraintLayout root, assigned once by the
 * constructor in argument order. getRoot returns that root for attaching to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoTextOverlayBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   
   public final TextView first;
   
   public final TextView second;
   
   public TwoTextOverlayBinding(ConstraintLayout rootView, TextView first, TextView second,
       View overlay) {
      this.rootView = rootView;
      this.first = first;
      this.second = second;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
