/*
 * Holds a row of three text views under a ConstraintLayout root. The constructor assigns them to
 * firstText, secondText and thirdText in argument order, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ThreeTextRowBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   
   public final TextView firstText;
   
   public final TextView secondText;
   
   public final TextView thirdText;
   
   public ThreeTextRowBinding(ConstraintLayout rootView, TextView firstText, TextView secondText,
       TextView thirdText) {
      this.rootView = rootView;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
