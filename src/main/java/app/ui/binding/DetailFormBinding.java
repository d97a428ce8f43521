/*
 * Holds the views of a single-input form inside a ScrollView: a title, a Material text input, a
 * constraint Group, save and cancel buttons and a progress bar. The constructor copies the views
 * it keeps into final fields, and getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class DetailFormBinding implements ViewBinding {
   public final ScrollView rootView;
   
   public final TextView title;
   
   /**
    * A ConstraintLayout Group applies its visibility to every view it references, so setting it on
    * this field shows or hides several views of the form together.
    */
   public final Group group;
   
   public final TextInputEditText input;
   
   public final Button saveButton;
   
   public final ProgressBar progress;
   
   public final Button cancelButton;
   
   public DetailFormBinding(ScrollView rootView, TextView title, View divider, Group group,
       TextInputEditText input, Button saveButton, TextInputLayout inputLayout, ProgressBar progress,
       Button cancelButton, TextView header, TextView subtitle, ScrollView addressLayout,
       View spacerBottom) {
      this.rootView = rootView;
      this.title = title;
      this.group = group;
      this.input = input;
      this.saveButton = saveButton;
      this.progress = progress;
      this.cancelButton = cancelButton;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
