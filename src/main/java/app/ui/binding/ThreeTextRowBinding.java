package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import q1.a_2;

public final class ThreeTextRowBinding implements a_2 {
   public final ConstraintLayout rootView;
   
   public final TextView firstText;
   
   public final TextView secondText;
   
   public final TextView thirdText;
   
   /**
    * The three TextViews bind by position. Swapping arguments compiles but puts text in the wrong
    * view.
    */
   public ThreeTextRowBinding(ConstraintLayout rootView, TextView firstText, TextView secondText,
       TextView thirdText) {
      this.rootView = rootView;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
   }
   
   @Override
   public View b() {
      return rootView;
   }
}
