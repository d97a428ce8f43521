/*
 * Holds a title TextView and a RecyclerView list inside a ConstraintLayout root. All three are
 * final fields set by the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class TextRecyclerBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   
   public final TextView title;
   
   public final RecyclerView list;
   
   public TextRecyclerBinding(ConstraintLayout rootView, TextView title, RecyclerView list) {
      this.rootView = rootView;
      this.title = title;
      this.list = list;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
