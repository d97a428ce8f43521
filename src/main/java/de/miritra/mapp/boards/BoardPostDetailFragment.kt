/*
 * Shows one board post from a Mavericks view model. invalidate draws the post's text fields,
 * contact links, author avatar and main image each time the state changes. onCreate separately
 * subscribes to the list of image attachments and rebuilds a row of thumbnails on each success.
 * Both paths read the authorization header from the view model's auth repository and hand it to
 * Glide through GlideUrl, so image requests carry it. newInstance puts the navigation argument
 * under Mavericks.KEY_ARG, where Mavericks looks for the fragment's state argument.
 */
package de.miritra.mapp.boards

import android.os.Bundle
import android.text.util.Linkify
import android.util.Patterns
import android.view.View
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import base.BaseBindingFragment
import app.ixrotor.BoardPostDetailState
import app.ixrotor.ImageAttachment
import app.ixrotor.PostClickListener2
import app.ixrotor.PostDetailKeyArg
import app.chat.util.ChatUtilsKt.formatRelativeDate
import app.listeners.AuthorizationHeaderProvider
import app.model.createLetterDrawable
import app.model.resolveThemeData
import app.model.resolveThemeResourceId
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import de.miritra.mapp.databinding.FragmentBoardPostDetailBinding
import de.miritra.mapp.databinding.ItemNewsDocumentImageBinding
import de.miritra.staffice.R
import java.util.Locale

class BoardPostDetailFragment :
    BaseBindingFragment<FragmentBoardPostDetailBinding>(FragmentBoardPostDetailBinding::inflate), MavericksView {

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes together with the fragment.
     */
    val viewModel: BoardPostDetailViewModel by fragmentViewModel()

    /**
     * Only a Success post is rendered; Uninitialized, Loading and Fail fall into the empty branch,
     * so the views keep whatever they last showed.
     */
    override fun invalidate(): Unit = withState(viewModel) { state ->
        val authProvider = viewModel.authRepository.authorizationHeader()
        when (val value = state.post) {
            is Success -> {
                val post = value()
                requireActivity().title = post.title
                binding.title.text = post.title
                binding.content.text = post.content
                binding.date.text= formatRelativeDate(post.createdAt,requireContext())
                binding.author.text = post.author
                // Without contact data the view is hidden with GONE, so it takes up no layout
                // space.
                if (post.contact!=null){
                    binding.contact.visibility=View.VISIBLE
                    binding.contact.text = post.contact
                    // Phone numbers become tel: links, with Linkify's phone filters deciding which
                    // matches count and how the number is written into the link.
                    Linkify.addLinks(binding.contact, Patterns.PHONE, "tel:",
                        Linkify.sPhoneNumberMatchFilter, Linkify.sPhoneNumberTransformFilter)
                    // A second pass then turns email addresses into mailto: links in the same
                    // text.
                    Linkify.addLinks(binding.contact, Patterns.EMAIL_ADDRESS, "mailto:")
                }
                else{
                    binding.contact.visibility=View.GONE
                }

                //set default image and author image
                val iconLetter = post.author[0].toString().uppercase(Locale.ROOT)
                // The avatar is the author's first character, upper-cased with the root locale and
                // tinted with the theme's colorSecondary. It serves both as the loading
                // placeholder and as the image when the post has no author picture.
                val iconBitmap =
                    createLetterDrawable(iconLetter, requireContext(), requireContext().resolveThemeResourceId(R.attr.colorSecondary))

                if (post.authorImage != null) {
                    // With no header, Glide gets a null model instead of the URL, so the remote
                    // avatar is not requested.
                    Glide.with(requireContext()).load(
                        if (authProvider != null) {
                            GlideUrl(post.authorImage, AuthorizationHeaderProvider(
                                authProvider, 1
                            ))
                        } else null
                    ).placeholder(iconBitmap).centerCrop().into(binding.authorImage)
                } else {
                    binding.authorImage.setImageDrawable(iconBitmap)
                }

                // The main image shows a spinner while loading and uses the same header rule as
                // the avatar; without an image a fixed no-photo drawable is set.
                if(post.image!=null){
                    val c = requireContext()
                    val circularProgressDrawable = CircularProgressDrawable(c)
                    circularProgressDrawable.setColorSchemeColors(
                        c.resolveThemeData(R.attr.colorSecondary),
                        c.resolveThemeData(R.attr.colorSecondary))
                    // CircularProgressDrawable takes these sizes in pixels, not dp.
                    circularProgressDrawable.centerRadius = 30f
                    circularProgressDrawable.strokeWidth = 5f
                    circularProgressDrawable.start()
                    Glide.with(requireContext()).load(
                        if (authProvider != null) {
                            GlideUrl(post.image, AuthorizationHeaderProvider(
                                authProvider, 1
                            ))
                        } else null
                    ).placeholder(circularProgressDrawable).into(binding.image)
                }
                else{
                    //set no image
                    binding.image.setImageResource(R.drawable.placeholder_no_photo)
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // Each successful emission of the images list clears the container and rebuilds it, so
        // thumbnails from an earlier emission do not pile up.
        viewModel.onAsync(
            BoardPostDetailState::images,
            onSuccess = { images: List<ImageAttachment> ->
                val layout = binding.imagesLayout
                layout.removeAllViewsInLayout()
                for (i in images) {
                    // Inflated without attaching, so the row only appears once it is added
                    // explicitly after its image is set up.
                    val item = ItemNewsDocumentImageBinding.inflate(layoutInflater, layout, false)

                    val authRepository = viewModel.authRepository.authorizationHeader()
                    // When no header is available the inflated item is never added, so that
                    // attachment is left out of the list entirely.
                    if (authRepository != null) {
                        val circularProgressDrawable = CircularProgressDrawable(requireContext())
                        circularProgressDrawable.setColorSchemeColors(
                            requireContext().resolveThemeData(R.attr.colorSecondary),
                            requireContext().resolveThemeData(R.attr.colorSecondary))
                        circularProgressDrawable.centerRadius = 30f
                        circularProgressDrawable.strokeWidth = 5f
                        circularProgressDrawable.start()
                        // CenterCrop runs before RoundedCorners, so the picture is first cropped
                        // to the view and then gets corners of this radius.
                        val radius_attachment =
                            requireContext().resources.getDimensionPixelSize(R.dimen.chat_message_radius_attachment)
                        Glide.with(requireContext()).load(
                            GlideUrl(
                                i.imageUrl, AuthorizationHeaderProvider(
                                    authRepository, 1
                                )
                            )
                        ).placeholder(circularProgressDrawable).transform(
                            CenterCrop(),
                            RoundedCorners(radius_attachment)
                        )
                            .into(item.image)
                        // Tapping a thumbnail passes the attachment and the current header to
                        // PostClickListener2, with this fragment as its target.
                        item.image.setOnClickListener(
                            PostClickListener2(
                                target = this,
                                payload = i,
                                extra = authRepository
                            )
                        )
                        layout.addView(item.root)
                    }
                }
            }
        )
    }

    companion object {
        //Creates the fragment with its Mavericks argument
        fun newInstance(navTarget: PostDetailKeyArg): BoardPostDetailFragment {
            val fragment = BoardPostDetailFragment().apply {
                arguments = Bundle().apply {
                    // Stored under Mavericks.KEY_ARG, the key Mavericks reads when it builds the
                    // view model's initial state.
                    putParcelable(Mavericks.KEY_ARG, navTarget)
                }
            }
            return fragment
        }
    }
}
