/*
 * Holds a small form under a ConstraintLayout root, keeping a Group, a title and a button as final
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

public final class GroupedFormBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   
   /**
    * Visibility set on this Group applies to every view it references in the layout.
    */
   public final Group group;
   
   public final TextView title;
   
   public final Button button;
   
   public GroupedFormBinding(ConstraintLayout rootView, Group group, TextView title,
       ProgressBar progress, TextView description, Button button, TextView subtitle) {
      this.rootView = rootView;
      this.group = group;
      this.title = title;
      this.button = button;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
