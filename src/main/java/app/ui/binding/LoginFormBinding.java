/*
 * Holds the views of an email and password form in a ScrollView: both inputs with their Material
 * layouts, back, next and submit buttons, a progress bar and a constraint Group. The constructor
 * stores these in final fields, and getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class LoginFormBinding implements ViewBinding {
   public final ScrollView rootView;
   
   public final Group group;
   
   public final TextInputEditText email;
   
   /**
    * The TextInputLayout fields wrap the edit fields and are where Material shows hint and error
    * text. Errors therefore go on emailLayout and passwordLayout, while the typed values are read
    * from email and password.
    */
   public final TextInputLayout emailLayout;
   
   public final Button backButton;
   
   public final Button nextButton;
   
   public final TextInputEditText password;
   
   public final TextInputLayout passwordLayout;
   
   public final ProgressBar progress;
   
   public final Button submitButton;
   
   public LoginFormBinding(ScrollView rootView, View divider, Group group, TextView title,
       TextInputEditText email, TextInputLayout emailLayout, Button backButton, Button nextButton,
       ImageView icon, View spacer, TextInputEditText password, TextInputLayout passwordLayout,
       ProgressBar progress, Button submitButton, ScrollView addressLayout, TextView subtitle,
       View spacerBottom) {
      this.rootView = rootView;
      this.group = group;
      this.email = email;
      this.emailLayout = emailLayout;
      this.backButton = backButton;
      this.nextButton = nextButton;
      this.password = password;
      this.passwordLayout = passwordLayout;
      this.progress = progress;
      this.submitButton = submitButton;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
