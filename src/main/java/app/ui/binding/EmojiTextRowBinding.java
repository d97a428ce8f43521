/*
 * Holds a row with a title, a subtitle and an emoji-capable text view under a ConstraintLayout
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class EmojiTextRowBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   
   public final TextView title;
   
   /**
    * EmojiAppCompatTextView from the androidx emoji library draws emoji through EmojiCompat, so
    * text set here depends on EmojiCompat having been initialised.
    */
   public final EmojiAppCompatTextView emojiText;
   
   public final TextView subtitle;
   
   public EmojiTextRowBinding(ConstraintLayout rootView, TextView title,
       EmojiAppCompatTextView emojiText, TextView subtitle) {
      this.rootView = rootView;
      this.title = title;
      this.emojiText = emojiText;
      this.subtitle = subtitle;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
