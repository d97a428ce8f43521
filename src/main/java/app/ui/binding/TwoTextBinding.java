/*
 * Holds two text views, first and second, under a ConstraintLayout root. The constructor sets them
 * once in argument order, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   
   public final TextView first;
   
   public final TextView second;
   
   public TwoTextBinding(ConstraintLayout rootView, TextView first, TextView second) {
      this.rootView = rootView;
      this.first = first;
      this.second = second;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
