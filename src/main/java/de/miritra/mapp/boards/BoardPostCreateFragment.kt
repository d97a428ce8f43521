/*
 * A form screen for creating a new board post or editing an existing one, backed by a Mavericks
 * view model. onCreate subscribes once to each async field of BoardPostCreateState: image picking,
 * image creation, the loaded post, the board list and the save result. onViewCreated forwards
 * clicks and the raw field text to the view model. invalidate redraws attachments, edit-mode
 * labels, decline info, validation errors and the progress state from the current state.
 * cameraFile is shared between the image-pick success handler and the activity-result callback,
 * and it survives recreation through onSaveInstanceState.
 */
package de.miritra.mapp.boards

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import base.BaseBindingFragment
import app.ixrotor.BoardPostCreateState
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import de.miritra.mapp.chat.roomdetail.NoImageSourceException
import de.miritra.mapp.databinding.FragmentBoardPostCreateBinding
import de.miritra.mapp.network.ApiException
import de.miritra.staffice.R
import app.model.createChooser
import app.model.resolveThemeData
import app.model.showApiError
import app.model.showSnackbarFromResource
import app.model.showStorageError
import java.io.File
import java.util.UUID
import app.di.FragmentNavigator

class BoardPostCreateFragment : BaseBindingFragment<FragmentBoardPostCreateBinding>(
    inflate = FragmentBoardPostCreateBinding::inflate
), MavericksView {

    val viewModel: BoardPostCreateViewModel by fragmentViewModel()

    /**
     * Set just before the chooser is launched and handed back to onImagePicked when the result
     * arrives; it is saved under "cameraFile" so it is still known if the fragment is recreated
     * while the chooser is open.
     */
    @JvmField var cameraFile: File? = null

    /**
     * The result is ignored; this launcher is only passed to showStorageError so that it can ask
     * for the storage permission.
     */
    private val permissionLauncher = registerForActivityResult(RequestPermission()) {}

    /**
     * Registered as a property because the Activity Result API requires registration before the
     * fragment is created.
     */
    private val imagePickLauncher =
        registerForActivityResult(StartActivityForResult()) {
            // Forwards the returned intent data, which may be null, together with the camera file
            // stored when the chooser was launched.
            viewModel.onImagePicked(it.data, cameraFile)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before the subscriptions below so that a pick result arriving after recreation
        // still gets the camera file.
        if (savedInstanceState != null) {
            cameraFile = savedInstanceState.getSerializable("cameraFile") as File?
        }
        // uniqueOnly() delivers each async value only once, so recreating the view does not
        // relaunch the chooser or repeat a snackbar.
        viewModel.onAsync(
            BoardPostCreateState::imagePick,
            uniqueOnly(),
            onFail = {
                if (it is NoImageSourceException) {
                    showSnackbarFromResource(R.string.error_no_image_source)
                } else {
                    showStorageError(it, permissionLauncher)
                }
            },
            onSuccess = {
                cameraFile = it.second
                imagePickLauncher.launch(
                    createChooser(it.first, R.string.choose_image)
                )
            }
        )
        viewModel.onAsync(BoardPostCreateState::imageCreate, uniqueOnly(), onFail = {
            showStorageError(it, permissionLauncher)
        })
        // In edit mode this pre-fills the form from the loaded post.
        viewModel.onAsync(BoardPostCreateState::createdPersonalPost, uniqueOnly(), onSuccess = {
            binding.title.setText(it.title)
            binding.text.setText(it.content)
            binding.contact.setText(it.contact)
        })
        // The adapter holds only board names, so the selection travels to onSavePost as the
        // visible name text.
        viewModel.onAsync(BoardPostCreateState::boards, uniqueOnly(), onSuccess = {
            val actualBoards = it.map { it.name }
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_dropdown,
                actualBoards
            )
            binding.selection.setAdapter(adapter)

            getBoardId()?.let { id ->
                val board = it.first { board -> board.boardId == id }
                // The false argument sets the text without filtering the dropdown; first() needs a
                // board whose id matches the boardId argument, and getItem(0) is used when there
                // is no argument.
                binding.selection.setText(board.name, false)
            } ?: binding.selection.setText(adapter.getItem(0), false)
        })
        // Known failure types get their own snackbar; any other error uses the edit or create
        // message depending on whether postId is set.
        viewModel.onAsync(
            BoardPostCreateState::create,
            uniqueOnly(),
            onFail = {
                when (it) {
                    is BoardPostValidationException -> {
                        showSnackbarFromResource(R.string.error_invalid)
                    }
                    is ApiException -> {
                        showApiError(it)
                    }
                    is BoardPostAddAttachmentException -> {
                        showSnackbarFromResource(R.string.board_post_add_attachments_error)
                    }
                    is BoardPostDeleteAttachmentException -> {
                        showSnackbarFromResource(R.string.board_post_delete_attachments_error)
                    }
                    else -> {
                        withState(viewModel) { state ->
                            if (state.postId != null)
                                showSnackbarFromResource(R.string.edit_post_error)
                            else
                                showSnackbarFromResource(R.string.create_post_error)
                        }
                    }
                }
            },
            onSuccess = {
                withState(viewModel) { state ->
                    if (state.postId != null || state.hasPersonalPosts() == false) {
                        // Pops this screen when editing, or when hasPersonalPosts() is exactly
                        // false; a null result keeps it on the back stack, like true. Either way
                        // the personal post list is shown next, so saving a first post replaces
                        // this form with the list.
                        parentFragmentManager.popBackStack()
                    }
                }
                (requireActivity() as FragmentNavigator).showFragment(PersonalPostsListFragment(), true)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isVisible guard drops clicks that arrive while the fragment is not shown.
        binding.imageAdd.setOnClickListener { if (isVisible) viewModel.onImageAdd() }

        // The raw text of all four fields is passed unchecked; the view model validates it and
        // reports problems through the create Fail handled below.
        binding.actionSavePost.setOnClickListener { if (isVisible) viewModel.onSavePost(binding.title.text.toString(), binding.text.text.toString(), binding.contact.text.toString(), binding.selection.text.toString()) }
    }

    /**
     * Runs on every state change and rebuilds the whole form from the state.
     */
    override fun invalidate() = withState(viewModel) { model ->
        if (model.imageAttachments.size > 4) {
            binding.imageAdd.visibility = View.GONE
        } else
            binding.imageAdd.visibility = View.VISIBLE

        // Clears and re-inflates every attachment row each time so the rows always match
        // imageAttachments, including after a removal.
        binding.imagesLayout.removeAllViewsInLayout()
        for (image in model.imageAttachments) {
            val item = layoutInflater.inflate(R.layout.item_board_post_create_image, binding.imagesLayout, false)
            val delete: ImageView = item.findViewById(R.id.delete)
            val imageView: ImageView = item.findViewById(R.id.image)
            val name: TextView = item.findViewById(R.id.imageName)
            val separator: View = item.findViewById(R.id.separator)
            val constr: ConstraintLayout = item as ConstraintLayout

            val context = requireContext()
            // Corner radius in pixels, used for the RoundedCorners transform.
            val radius = context.resources.getDimensionPixelSize(R.dimen.chat_message_radius_attachment)
            val credentials = viewModel.authRepository.getCredentials()
            // Images that are not among the attached files are loaded with the credentials as headers
            val isRemote = viewModel.attachedFiles.none { it.fileId == image.id }

            // A spinning placeholder in the theme's secondary color, shown until Glide finishes
            // loading.
            val circularProgressDrawable = CircularProgressDrawable(context).apply {
                strokeWidth = 5f
                centerRadius = 30f
                setColorSchemeColors(
                    context.resolveThemeData(R.attr.colorSecondary),
                    context.resolveThemeData(R.attr.colorSecondary)
                )
                start()
            }

            // The Headers lambda turns the single credentials pair into a one-entry header map for
            // the GlideUrl.
            val request = if (isRemote) {
                Glide.with(context)
                    .load(credentials?.let { pair -> GlideUrl(image.imageUrl, Headers { mapOf(pair) }) })
            } else {
                Glide.with(context)
                    .load(image.imageUrl)
            }
            request
                .placeholder(circularProgressDrawable)
                .transform(CenterCrop(), RoundedCorners(radius))
                .into(imageView)

            name.text = image.name
            // Removing the file changes the state, which triggers invalidate and rebuilds the list
            // without this row.
            delete.setOnClickListener { if (isVisible) viewModel.onRemoveFile(image) }

            binding.imagesLayout.addView(constr)
        }

        // A successful loaded post means edit mode.
        if (model.createdPersonalPost is Success) {
            val post = model.createdPersonalPost.invoke()

            val save = binding.actionSavePost
            // The check is against true, so a null from isPostExpired() shows "save changes".
            if (model.isPostExpired() == true) {
                save.text = getString(R.string.repost_personal_post)
            } else {
                save.text = getString(R.string.save_changes)
            }

            // Edit mode hides the board picker header and its menu.
            binding.headerBoard.visibility = View.GONE
            binding.menu.visibility = View.GONE

            val reason = post.declineReason
            val comment = post.declineComment
            // The decline section appears only when both the reason code and the comment are
            // present; an unrecognized reason code gives an empty description.
            if (reason != null && comment != null) {
                binding.declineTitle.visibility = View.VISIBLE
                binding.declineReason.visibility = View.VISIBLE
                binding.declineReasonDescription.visibility = View.VISIBLE
                binding.declineReasonDescription.text = when (reason) {
                    "illegal_content" -> getString(R.string.board_post_decline_reason_illegal_content)
                    "prohibited_content" -> getString(R.string.board_post_decline_reason_prohibited_content)
                    "property_rights" -> getString(R.string.board_post_decline_reason_property_rights)
                    "misinformation" -> getString(R.string.board_post_decline_reason_misinformation)
                    "spam" -> getString(R.string.board_post_decline_reason_spam)
                    "other" -> getString(R.string.board_post_decline_reason_other)
                    "bullying_or_harassment" -> getString(R.string.board_post_decline_reason_bullying_or_harassment)
                    else -> ""
                }
                binding.declineComment.visibility = View.VISIBLE
                binding.declineComment.setText(comment)
            }


        }

        // While saving, the form is replaced by the progress indicator.
        when (model.create) {
            is Loading -> {
                binding.scroll.visibility = View.GONE
                binding.progress.visibility = View.VISIBLE
            }
            else -> {
                // Marks each required field named in the validation error set.
                if (model.create is Fail && model.create.error is BoardPostValidationException) {
                    val e = model.create.error as BoardPostValidationException
                    if (e.errors.contains(BoardPostValidationError.TITLE_REQUIRED)) {
                        binding.title.error = getString(R.string.error_required)
                    }
                    if (e.errors.contains(BoardPostValidationError.CONTENT_REQUIRED)) {
                        binding.text.error = getString(R.string.error_required)
                    }
                    if (e.errors.contains(BoardPostValidationError.BOARD_REQUIRED)) {
                        binding.menu.error = getString(R.string.error_required)
                    }
                }

                // Every state other than Loading, including success and failure, shows the form
                // again.
                binding.scroll.visibility = View.VISIBLE
                binding.progress.visibility = View.GONE
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore in onCreate.
        outState.putSerializable("cameraFile", cameraFile)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the activity title to the create-post string.
        requireActivity().title = getString(R.string.create_post)
    }

    /**
     * Returns null when there are no arguments or no "boardId" entry; UUID.fromString throws
     * IllegalArgumentException if the stored text is not a valid UUID.
     */
    private fun getBoardId(): UUID? {
        val arguments = this.arguments ?: return null

        val boardId = arguments.getString("boardId") ?: return null

        return UUID.fromString(boardId)
    }

    companion object {
        /**
         * postId goes under Mavericks.KEY_ARG, the key Mavericks reads when building the initial
         * state; leaving it out gives create mode, where state.postId is null.
         */
        fun newInstance(postId: UUID? = null, boardId: UUID? = null) =
            BoardPostCreateFragment().apply {
                arguments = Bundle().apply {
                    postId?.let {
                        putString(Mavericks.KEY_ARG, postId.toString())
                    }
                    if (boardId != null) {
                        putString("boardId", boardId.toString())
                    }
                }
            }
    }
}
