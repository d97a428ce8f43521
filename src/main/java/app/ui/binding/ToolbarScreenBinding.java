/*
 * Holds a Toolbar root together with a logo image, three labels and a separate toolbar field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarScreenBinding implements ViewBinding {
   public final Toolbar rootView;
   
   public final ImageView logo;
   
   /**
    * The constructor takes rootView and toolbar as separate arguments, so they may be the same
    * Toolbar or two different ones; getRoot returns rootView.
    */
   public final Toolbar toolbar;
   
   public final TextView primaryLabel;
   
   public final TextView secondaryLabel;
   
   public final TextView tertiaryLabel;
   
   public ToolbarScreenBinding(Toolbar rootView, ImageView logo, Toolbar toolbar,
       TextView primaryLabel, TextView secondaryLabel, TextView tertiaryLabel) {
      this.rootView = rootView;
      this.logo = logo;
      this.toolbar = toolbar;
      this.primaryLabel = primaryLabel;
      this.secondaryLabel = secondaryLabel;
      this.tertiaryLabel = tertiaryLabel;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
