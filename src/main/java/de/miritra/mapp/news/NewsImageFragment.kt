/*
 * Reads the URL and credentials from its arguments. When credentials are present, it loads the
 * image with Glide into the photo view, sending headers that AuthorizedHeaders builds from this
 * fragment.
 */
package de.miritra.mapp.news

import android.os.Bundle
import android.view.View
import auth.AuthorizedHeaders
import base.BaseBindingFragment
import com.bumptech.glide.Glide
import de.miritra.mapp.databinding.FragmentNewsImageBinding
import com.bumptech.glide.load.model.GlideUrl

/**
 * Fragment that displays the given downloadUrl with possible credentials. The image is only
 * loaded if credentials are given.
 */
class NewsImageFragment :
    BaseBindingFragment<FragmentNewsImageBinding>(FragmentNewsImageBinding::inflate) {

    private val downloadUrl: String? by lazy { arguments?.getString("downloadUrl") }
    val credentials: ArrayList<String>? by lazy { arguments?.getStringArrayList("credentials") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The credentials only decide whether the image loads. Their values are not read here.
        credentials?.let {
            val glideUrl = GlideUrl(downloadUrl, AuthorizedHeaders(this))
            Glide.with(requireContext()).load(glideUrl).into(binding.photo)
        }
    }
}
