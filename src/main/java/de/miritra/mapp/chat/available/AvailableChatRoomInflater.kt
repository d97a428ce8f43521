package de.miritra.mapp.chat.available

import android.view.LayoutInflater
import android.view.ViewGroup
import de.miritra.mapp.databinding.ItemAvailableChatRoomBinding

// Inflates the room rows of the available chat rooms list
object AvailableChatRoomInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemAvailableChatRoomBinding {
    /**
     * Matches the binding's inflate signature, so it can be passed as that function type.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        ItemAvailableChatRoomBinding.inflate(inflater, parent, attachToParent)
}
