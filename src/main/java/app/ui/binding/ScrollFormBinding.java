/*
 * Holds a ScrollView root with a button, a text view and a progress bar, stored by the constructor
 * in final fields. getRoot returns the ScrollView, so the whole form can be attached as one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ScrollFormBinding implements ViewBinding {
   public final ScrollView rootView;
   
   public final Button button;
   
   public final TextView text;
   
   public final ProgressBar progress;
   
   public ScrollFormBinding(ScrollView rootView, Button button, TextView text, ProgressBar progress,
       ScrollView scrollView) {
      this.rootView = rootView;
      this.button = button;
      this.text = text;
      this.progress = progress;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
