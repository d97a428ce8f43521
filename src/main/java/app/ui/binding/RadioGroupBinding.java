/*
 * Holds a RadioGroup of options under a ConstraintLayout root; the constructor sets it, and it is
 * reached through its field and getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RadioGroupBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   
   /**
    * A RadioGroup keeps at most one of its radio buttons checked; getCheckedRadioButtonId gives
    * the selected id, or -1 when none is checked.
    */
   public final RadioGroup options;
   
   public RadioGroupBinding(ConstraintLayout rootView, TextView hint, RadioButton defaultOption,
       RadioButton text, RadioButton audio, RadioButton video, RadioGroup options) {
      this.rootView = rootView;
      this.options = options;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
