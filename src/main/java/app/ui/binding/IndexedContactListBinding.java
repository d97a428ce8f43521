/*
 * Holds a screen with a progress bar and an IndexFastScrollRecyclerView list under a
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class IndexedContactListBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   
   public final ProgressBar progress;
   
   /**
    * This list is a RecyclerView subclass from the alphabets index fast scroll library, which
    * draws a letter index for jumping through the items.
    */
   public final IndexFastScrollRecyclerView list;
   
   public IndexedContactListBinding(ConstraintLayout rootView, ProgressBar progress,
       IndexFastScrollRecyclerView list) {
      this.rootView = rootView;
      this.progress = progress;
      this.list = list;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
