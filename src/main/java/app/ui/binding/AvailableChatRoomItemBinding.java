/*
 * Binds the views of a chat-room list item layout. inflate builds the layout and optionally adds
 * it to a parent. It then looks up each required child by id and returns a binding holding the
 * root, image and name, or throws an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import de.miritra.staffice.R;

import androidx.viewbinding.ViewBinding;

public final class AvailableChatRoomItemBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   
   public final ImageView image;
   
   public final TextView name;
   
   public AvailableChatRoomItemBinding(ConstraintLayout rootView, ImageView image, TextView name,
       View separator) {
      this.rootView = rootView;
      this.image = image;
      this.name = name;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
   
   public static AvailableChatRoomItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
     // Passing parent with false lets the parent supply layout params without attaching the view;
     // attaching is done by the addView below, so parent must be non-null when attachToParent is
     // true.
     View rootView = inflater.inflate(R.layout.item_available_chat_room, parent, false);
     if (attachToParent) {
       parent.addView(rootView);
     }
     int id;
     // leaving this block means the view with the current id is missing
     missingId: {
       // Ids are checked in the order image, name, separator; if name is absent, id still holds
       // R.id.name when the break happens, so the error message names that resource.
       id = R.id.image;
       ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (image == null) {
         break missingId;
       }
   
       id = R.id.name;
       TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (name == null) {
         break missingId;
       }
   
       id = R.id.separator;
       View separator = ViewBindings.findChildViewById(rootView, id);
       if (separator == null) {
         break missingId;
       }
   
       return new AvailableChatRoomItemBinding((ConstraintLayout) rootView, image, name, separator);
     }
     String missingId = rootView.getResources().getResourceName(id);
     // Failing loudly here means a caller either gets a binding with every required view found or
     // no binding at all.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
