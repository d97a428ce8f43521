/*
 * Binds the views of the own-message chat item. inflate builds the item layout, optionally
 * attaches it to the parent, then finds six required children by id. When all are present it
 * returns a binding exposing the date, the error, read and sent markers and the emoji message
 * text. Otherwise it throws, naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;

import androidx.viewbinding.ViewBindings;

import de.miritra.staffice.R;

import androidx.viewbinding.ViewBinding;

public final class ChatMessageOwnBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   
   public final TextView date;
   
   public final ImageView error;
   
   public final ImageView isRead;
   
   public final ImageView isSent;
   
   public final EmojiAppCompatTextView message;
   
   public ChatMessageOwnBinding(ConstraintLayout rootView, ConstraintLayout bubble, TextView date,
       ImageView error, ImageView isRead, ImageView isSent, EmojiAppCompatTextView message) {
      this.rootView = rootView;
      this.date = date;
      this.error = error;
      this.isRead = isRead;
      this.isSent = isSent;
      this.message = message;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
   
   public static ChatMessageOwnBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
     // The parent only supplies layout params here; attaching happens separately through addView,
     // which needs a non-null parent when attachToParent is true.
     View rootView = inflater.inflate(R.layout.item_chat_message_own, parent, false);
     if (attachToParent) {
       parent.addView(rootView);
     }
     int id;
     // leaving this block means the view with the current id is missing
     missingId: {
       // Lookups run bubble, date, error, isRead, isSent, message, and id is overwritten before
       // each one. The labelled break therefore leaves the failing id behind: if bubble, date and
       // error exist but isRead does not, the message names R.id.isRead.
       id = R.id.bubble;
       ConstraintLayout bubble = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
       if (bubble == null) {
         break missingId;
       }
   
       id = R.id.date;
       TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (date == null) {
         break missingId;
       }
   
       id = R.id.error;
       ImageView error = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (error == null) {
         break missingId;
       }
   
       id = R.id.isRead;
       ImageView isRead = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (isRead == null) {
         break missingId;
       }
   
       id = R.id.isSent;
       ImageView isSent = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (isSent == null) {
         break missingId;
       }
   
       id = R.id.message;
       EmojiAppCompatTextView message = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
       if (message == null) {
         break missingId;
       }
   
       // This cast needs the layout's top element to be a ConstraintLayout, or a
       // ClassCastException is thrown here.
       return new ChatMessageOwnBinding((ConstraintLayout) rootView, bubble, date, error, isRead,
           isSent, message);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
