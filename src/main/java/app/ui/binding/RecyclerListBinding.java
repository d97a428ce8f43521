/*
 * Holds a RecyclerView list inside a ConstraintLayout root. The constructor stores both, and
 * getRoot returns the root, which is the view added to a parent or set as content.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   
   public final RecyclerView list;
   
   public RecyclerListBinding(ConstraintLayout rootView, RecyclerView list) {
      this.rootView = rootView;
      this.list = list;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
