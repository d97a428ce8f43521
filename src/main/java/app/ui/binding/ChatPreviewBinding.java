/*
 * Holds the views of a chat preview screen: a ChatPreviewImageView, a RecyclerView list and a
 * floating action button under a ConstraintLayout root. The constructor sets them once and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.miritra.mapp.chat.image.ChatPreviewImageView;

import androidx.viewbinding.ViewBinding;

public final class ChatPreviewBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   
   public final ChatPreviewImageView preview;
   
   /**
    * The fields are public and final, so callers read the views directly but cannot swap them
    * after construction.
    */
   public final RecyclerView list;
   
   public final FloatingActionButton fab;
   
   public ChatPreviewBinding(ConstraintLayout rootView, ChatPreviewImageView preview,
       RecyclerView list, FloatingActionButton fab) {
      this.rootView = rootView;
      this.preview = preview;
      this.list = list;
      this.fab = fab;
   }
   
   @Override
   public View getRoot() {
      return rootView;
   }
}
