/*
 * Holds a title, a RecyclerView list and a SwipeRefreshLayout under a ConstraintLayout root, each
 * set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class TextRefreshListBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   
   public final TextView title;
   
   public final RecyclerView list;
   
   /**
    * The refresh spinner stays visible until setRefreshing(false) is called, so any refresh that
    * is started must be ended through this field.
    */
   public final SwipeRefreshLayout refresh;
   
   public TextRefreshListBinding(ConstraintLayout rootView, TextView title, RecyclerView list,
       SwipeRefreshLayout refresh) {
      this.rootView = rootView;
      this.title = title;
      this.list = list;
      this.refresh = refresh;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
