/*
 * Fills the image view from the fragment arguments. A non-null avatarUrl is loaded with Glide.
 * Otherwise the fallback text is drawn in upper case on a rectangle in the imageStatusBar color.
 */
package de.miritra.mapp.chat.image

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import base.BaseBindingFragment
import com.amulyakhare.textdrawable.TextDrawable
import com.bumptech.glide.Glide
import de.miritra.mapp.databinding.FragmentChatRoomImageBinding
import de.miritra.staffice.R

class ChatRoomImageFragment :
    BaseBindingFragment<FragmentChatRoomImageBinding>(FragmentChatRoomImageBinding::inflate) {

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments?.getString("avatarUrl") != null) {
            // Glide ties this load to the fragment's lifecycle.
            Glide.with(this).load(arguments?.getString("avatarUrl")).into(binding.image)
        } else {
            // Without an avatar URL the fallback text is drawn on a plain rectangle
            val drawable = arguments?.getString("fallback")?.let {
                TextDrawable.builder()
                    .beginConfig()
                    .toUpperCase()
                    .endConfig()
                    .buildRect(it, ContextCompat.getColor(requireContext(), R.color.imageStatusBar))
            }
            // When fallback is missing as well, the drawable is null and the image view is left
            // empty.
            binding.image.setImageDrawable(drawable)
        }
    }

}
