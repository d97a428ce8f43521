/*
 * Holds a ConstraintLayout root with a progress bar and a RecyclerView list, both stored as final
 * fields by the constructor, so callers can toggle the bar and fill the list through one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerProgressBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   
   public final ProgressBar progress;
   
   public final RecyclerView list;
   
   public RecyclerProgressBinding(ConstraintLayout rootView, ProgressBar progress,
       RecyclerView list) {
      this.rootView = rootView;
      this.progress = progress;
      this.list = list;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
