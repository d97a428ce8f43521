package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import q1.a_2;

/**
 * Holds one RecyclerView list. b() returns its ConstraintLayout root.
 */
public final class RecyclerListBinding implements a_2 {
   public final ConstraintLayout rootView;
   
   public final RecyclerView list;
   
   public RecyclerListBinding(ConstraintLayout rootView, RecyclerView list) {
      this.rootView = rootView;
      this.list = list;
   }
   
   @Override
   public View b() {
      return rootView;
   }
}
