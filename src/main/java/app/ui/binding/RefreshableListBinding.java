/*
 * Holds a list screen under a ConstraintLayout root: a RecyclerView, a progress bar and a
 * SwipeRefreshLayout, each set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RefreshableListBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   
   public final RecyclerView list;
   
   public final ProgressBar progress;
   
   /**
    * SwipeRefreshLayout keeps its spinner showing until setRefreshing(false) is called, so its
    * pull-to-refresh state is separate from the progress bar's visibility.
    */
   public final SwipeRefreshLayout refresh;
   
   public RefreshableListBinding(ConstraintLayout rootView, RecyclerView list,
       ProgressBar progress, SwipeRefreshLayout refresh) {
      this.rootView = rootView;
      this.list = list;
      this.progress = progress;
      this.refresh = refresh;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
