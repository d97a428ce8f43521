/*
 * Holds a FrameLayout bar with three image buttons in Object-typed fields; getRoot uses variant to
 * choose the type the root is cast to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class NavigationBarBinding implements ViewBinding {
   // root type selector for b(): 0 is a ConstraintLayout root, anything else a FrameLayout
   public final int variant;
   
   /**
    * Because these fields are typed as Object, callers must cast rootView and the button fields,
    * which the constructor fills with ImageButtons, before use.
    */
   public final Object rootView;
   
   public final Object button1;
   
   public final Object button2;
   
   public final Object button3;
   
   public NavigationBarBinding(FrameLayout rootView, ImageButton button1, ImageButton button2,
       ImageButton button3, ImageButton network) {
      variant = 1;
      this.rootView = rootView;
      this.button1 = button1;
      this.button2 = button2;
      this.button3 = button3;
   }
   
   @Override
   public View getRoot() {
      // The constructor sets variant to 1, so getRoot takes the default branch and casts to
      // FrameLayout.
      switch (variant) {
         case 0:
            return (ConstraintLayout) rootView;
         default:
            return (FrameLayout) rootView;
      }
   }
}
