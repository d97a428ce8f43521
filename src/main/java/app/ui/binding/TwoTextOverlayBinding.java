package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import q1.a_2;

public final class TwoTextOverlayBinding implements a_2 {
   public final ConstraintLayout rootView;
   
   public final TextView first;
   
   public final TextView second;
   
   /**
    * first and second are both TextViews, so swapping them compiles. b() returns the
    * ConstraintLayout root.
    */
   public TwoTextOverlayBinding(ConstraintLayout rootView, TextView first, TextView second,
       View overlay) {
      this.rootView = rootView;
      this.first = first;
      this.second = second;
   }
   
   @Override
   public View b() {
      return rootView;
   }
}
