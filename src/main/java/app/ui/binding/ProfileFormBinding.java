/*
 * Holds the views of a profile form in a ScrollView: a title, an avatar and an icon with a
 * CardView, two Material text inputs with their layouts, a Group, a button and a progress bar. The
 * constructor copies these into final fields, and getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ProfileFormBinding implements ViewBinding {
   public final ScrollView rootView;
   
   public final TextView title;
   
   public final CardView cardView;
   
   public final ImageView avatar;
   
   public final ImageView icon;
   
   public final TextInputEditText nameInput;
   
   public final TextInputLayout nameLayout;
   
   public final Group group;
   
   public final TextInputEditText emailInput;
   
   /**
    * Material text fields show hints and errors on the TextInputLayout rather than on the edit
    * field, so this field and nameLayout are where such messages are set.
    */
   public final TextInputLayout emailLayout;
   
   public final Button button;
   
   public final ProgressBar progress;
   
   public ProfileFormBinding(ScrollView rootView, TextView userName, TextView title,
       TextView subtitle, View divider, CardView cardView, ImageView avatar, ImageView icon,
       TextView headerPersonal, TextInputEditText first, TextInputLayout nameLayout, Group group,
       TextInputEditText second, View lastName, TextInputLayout emailLayout, TextView headerEmail,
       Button button, ProgressBar progress, ScrollView addressLayout, View spacerBottom) {
      this.rootView = rootView;
      this.title = title;
      this.cardView = cardView;
      this.avatar = avatar;
      this.icon = icon;
      // The parameter first becomes nameInput and second becomes emailInput, so the argument order
      // decides which edit field each field name refers to.
      this.nameInput = first;
      this.nameLayout = nameLayout;
      this.group = group;
      this.emailInput = second;
      this.emailLayout = emailLayout;
      this.button = button;
      this.progress = progress;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
