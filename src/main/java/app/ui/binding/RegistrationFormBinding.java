/*
 * Holds the views of a two-input form in a ScrollView: a title, two Material edit fields each with
 * a TextInputLayout, a Group, a button and a progress bar. The constructor keeps these in final
 * fields, and getRoot returns the ScrollView.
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

public final class RegistrationFormBinding implements ViewBinding {
   public final ScrollView rootView;
   
   public final TextView title;
   
   /**
    * firstInput and secondInput hold the typed values, while firstLayout and secondLayout are the
    * Material wrappers where hint and error text appear.
    */
   public final TextInputEditText firstInput;
   
   public final TextInputLayout firstLayout;
   
   /**
    * Visibility given to this Group applies to every view it references, so several form views can
    * be shown or hidden together.
    */
   public final Group group;
   
   public final TextInputEditText secondInput;
   
   public final TextInputLayout secondLayout;
   
   public final Button button;
   
   public final ProgressBar progress;
   
   public RegistrationFormBinding(ScrollView rootView, TextView header, TextView subtitle,
       TextView title, TextView description, View divider, TextInputEditText firstInput,
       TextInputLayout firstLayout, Group group, TextInputEditText secondInput, View spacer,
       TextInputLayout secondLayout, TextView headerUserName, Button button, ProgressBar progress,
       ScrollView addressLayout, View spacerBottom) {
      this.rootView = rootView;
      this.title = title;
      this.firstInput = firstInput;
      this.firstLayout = firstLayout;
      this.group = group;
      this.secondInput = secondInput;
      this.secondLayout = secondLayout;
      this.button = button;
      this.progress = progress;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
