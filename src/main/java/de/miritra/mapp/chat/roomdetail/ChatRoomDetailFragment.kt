/*
 * Shows a single chat room: a timeline list of messages, a text input with send, photo, video and
 * file attachments, and a toolbar with room avatar, typing status and room menu actions. The
 * fragment sends user actions to ChatRoomDetailViewModel. It reacts to that view model's state in
 * two ways: onAsync/onEach callbacks for one-off results such as pickers, downloads and dialogs,
 * and invalidate for the toolbar, list and menu. Picker intents go through the activity-result
 * launchers registered as properties, and the camera and video target files are kept across
 * recreation. Menu item visibility is cached in fields because the menu and the state can arrive
 * in either order.
 */
package de.miritra.mapp.chat.roomdetail

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import base.BaseBindingFragment2
import app.chat.roomdetail.ChatInputClickListener
import chatroom.ChatRoomDetailDialogListener
import app.chat.roomdetail.ChatRoomDetailHandler
import app.chat.roomdetail.ChatRoomDetailState
import app.chat.roomdetail.DownloadProgressTracker
import app.chat.roomdetail.EncryptedItem
import app.chat.roomdetail.EndlessScrollListener
import app.chat.roomdetail.EventHandler
import app.chat.roomdetail.FallbackImageClickListener
import app.chat.roomdetail.MessageActionClickListener
import app.chat.roomdetail.RoomImageClickListener
import app.chat.roomdetail.TimelineAdapter
import app.chat.roomdetail.TimelineItem
import app.chat.util.ChatUtilsKt.singletonListOf
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding4.widget.textChanges
import de.miritra.mapp.databinding.FragmentRoomDetailBinding as RoomDetailBinding
import de.miritra.mapp.chat.image.ChatImageActivity
import de.miritra.mapp.core.LocalFileUtils
import de.miritra.staffice.R
import app.model.createChooser
import app.model.createLetterDrawable
import app.model.getFileUri
import app.model.hideKeyboard
import app.model.openFile
import app.model.resolveThemeData
import app.model.resolveThemeResourceId
import app.model.showSnackbar
import app.model.showSnackbarFromResource
import app.model.showStorageError
import io.reactivex.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import app.room.ChatMapper
import app.di.FragmentNavigator
import org.gallarel.android.sdk.api.session.room.model.RoomJoinRules
import org.gallarel.android.sdk.api.session.room.timeline.Timeline

/**
 * The base class receives the binding's messages view and the inflate function. This class also
 * serves as the timeline adapter's listener and the attachment type selector's listener.
 */
class ChatRoomDetailFragment : BaseBindingFragment2<RoomDetailBinding>(
    { it.messages }, RoomDetailBinding::inflate
),
    MavericksView, TimelineAdapter.TimelineListener,
    AttachmentTypeSelectorView.SelectionListener {

    // Shared with the lifecycle (see onCreate) and read synchronously through withState in several
    // handlers.
    val viewModel: ChatRoomDetailViewModel by fragmentViewModel()

    // Menu items are null until onCreateOptionsMenu has run. The matching Boolean? fields hold the
    // last visibility computed in invalidate, and stay null until invalidate first runs.
    var membersItem: MenuItem? = null
    var membersVisible: Boolean? = null
    var leaveGroupItem: MenuItem? = null
    var leaveGroupVisible: Boolean? = null
    var leaveDirectItem: MenuItem? = null
    var leaveDirectVisible: Boolean? = null
    // Target files for camera photo and video capture. They are set just before a picker launches
    // and saved in onSaveInstanceState, so they survive while the capture app runs.
    var cameraFile: File? = null
    var videoFile: File? = null
    // Once true, invalidate no longer replaces the toolbar logo or its click listeners.
    var avatarLoaded = false
    var timelineLoaded: Boolean = false
    // Set after markAsRead is first called from the scroll listener, which then skips further
    // calls.
    var readMarked: Boolean = false
    var ownUserId: String? = null
    // Holds the input-debounce subscription. It is cleared, not disposed, in onDestroyView, so the
    // same container can take subscriptions from the next view.
    val disposables = CompositeDisposable()

    // The launchers are created as property initializers, so registration happens while the
    // fragment is being constructed, which registerForActivityResult requires. Each one uses its
    // own handler code from 0 to 4.
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ChatRoomDetailHandler(this, 0)::onActivityResult)

    val photoPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChatRoomDetailHandler(this, 1)::onActivityResult)

    val videoPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChatRoomDetailHandler(this, 2)::onActivityResult)

    val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChatRoomDetailHandler(this, 3)::onActivityResult)

    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChatRoomDetailHandler(this, 4)::onActivityResult)

    // Passes the app's cache directory path so the view model decides where a download is stored;
    // the result comes back through the downloadFile or openFile state.
    fun openOrDownloadAttachment(content: org.gallarel.android.sdk.api.session.room.model.message.MessageWithAttachmentContent?, url: String?, eventId: String) {
        val cacheDir = requireContext().cacheDir.absolutePath
        viewModel.openOrDownloadAttachment(content, url, eventId, cacheDir)
    }

    // File and video taps take the same open-or-download path; images instead open
    // ChatImageActivity in onImageClicked.
    override fun onFileClicked(content: org.gallarel.android.sdk.api.session.room.model.message.MessageWithAttachmentContent?, url: String?, eventId: String) {
        openOrDownloadAttachment(content, url, eventId)
    }

    override fun onVideoClicked(content: org.gallarel.android.sdk.api.session.room.model.message.MessageWithAttachmentContent?, url: String?, eventId: String) {
        openOrDownloadAttachment(content, url, eventId)
    }

    companion object {}

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setHasOptionsMenu(true)
        // Registers the view model as a lifecycle observer of this fragment, so it gets the
        // fragment's lifecycle events from onCreate onward.
        lifecycle.addObserver(viewModel)
        if (bundle != null) {
            // Restores capture targets under the same keys written in onSaveInstanceState; either
            // stays null if it was never set.
            cameraFile = bundle.getSerializable("cameraFile") as File?
            videoFile = bundle.getSerializable("videoFile") as File?
        }
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        // The fragment itself is passed as the adapter's TimelineListener, so item taps come back
        // to onImageClicked, onFileClicked, onVideoClicked and onCancelUpload.
        return TimelineAdapter(requireContext(), this)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // no change animation for updated items
        val itemAnimator = binding.messages.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false
        // With reverse layout, adapter position 0 sits at the bottom of the screen. The
        // read-marking check and the scroll decision in invalidate therefore treat position 0
        // being visible as being at the bottom.
        layoutManager!!.reverseLayout = true
        // Each edge asks the timeline for 30 more events in the direction shown, but only once
        // timelineLoaded is true, so no paginate call is made before then.
        recyclerView
            .addOnScrollListener((EndlessScrollListener(
                layoutManager!!,
                object : EndlessScrollListener.ScrollEdgeCallback {
                    override fun onReachTop() {
                        if (timelineLoaded) viewModel.timeline.paginate(Timeline.Direction.FORWARDS, 30)
                    }

                    override fun onReachBottom() {
                        if (timelineLoaded) viewModel.timeline.paginate(Timeline.Direction.BACKWARDS, 30)
                    }
                })))
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                binding.send.isEnabled = !editable.isNullOrBlank()
            }

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
        })

        binding.input.setChatMessageEditTextCallbackListener(object : EventHandler {

            override fun handle(inputContent: androidx.core.view.inputmethod.InputContentInfoCompat) {
                // only GIF content is sent
                val type: String? = context?.contentResolver?.getType(inputContent.contentUri)
                if (type == "image/gif") {
                    viewModel.sendGalleryImageMessage(singletonListOf(inputContent.contentUri))
                    this@ChatRoomDetailFragment.hideKeyboard(
                    )
                }
            }
        })
        // skipInitialValue ignores the text already present when the view is created. debounce
        // forwards only the last mapped value after 2000 ms without further edits. For example,
        // three keystrokes 500 ms apart give one emission 2000 ms after the third.
        binding.input
            .textChanges()
            .skipInitialValue()
            .map(ChatRoomDetailHandler(this, 5))
            .debounce(2000, TimeUnit.MILLISECONDS)
            .subscribe(ChatRoomDetailHandler(this, 6))
            .also { disposables.add(it) }

        // The three input buttons share ChatInputClickListener and differ only by code: 0 for
        // send, 1 for photo, 2 for file.
        binding.send.setOnClickListener(ChatInputClickListener(this, 0))

        binding.send.isEnabled = !binding.input.text.isNullOrBlank()

        binding.choosePhoto.setOnClickListener(ChatInputClickListener(this, 1))

        binding.chooseFile.setOnClickListener(ChatInputClickListener(this, 2))

        binding.messages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                // Marks the room read only once the timeline is loaded and the bottom item
                // (position 0) is on screen.
                if (timelineLoaded && !readMarked && layoutManager!!.findFirstVisibleItemPosition() == 0) {
                    viewModel.markAsRead()
                    readMarked = true
                }
            }
        })

        // uniqueOnly delivers each distinct async value once, so a recreated view does not
        // relaunch a picker or repeat an error. On success the pair holds chooser intents and a
        // capture file. cameraFile is stored before launching so the result handler can find it.
        viewModel.onAsync(
            ChatRoomDetailState::imagePick,
            uniqueOnly(),
            onFail = { t ->
                if (t is NoImageSourceException) showSnackbarFromResource(
                    R.string.error_no_image_source
                ) else showStorageError(
                    t,
                    permissionLauncher
                )
            },
            onSuccess = { (first, second) ->
                cameraFile = second
                photoPickerLauncher.launch(
                    createChooser(
                        first,
                        R.string.choose_image
                    )!!, null
                )
            })
        viewModel.onAsync(
            ChatRoomDetailState::videoPick,
            uniqueOnly(),
            onFail = { t ->
                if (t is NoVideoSourceException) showSnackbar("Es konnte kein App für das Bereitstellen von Videos gefunden werden") else showStorageError(
                    t,
                    permissionLauncher
                )
            },
            onSuccess = { (first, second) ->
                videoFile = second
                videoPickerLauncher.launch(
                    createChooser(
                        first,
                        R.string.choose_video
                    )!!, null
                )
            }
        )

        // The file pick result is only a list of intents, with no capture file, because documents
        // come from existing content.
        viewModel.onAsync(
            ChatRoomDetailState::filePick,
            uniqueOnly(),
            onFail = {
                showStorageError(
                    it,
                    permissionLauncher
                )
            },
            onSuccess = {
                filePickerLauncher.launch(
                    createChooser(
                        it,
                        R.string.choose_file
                    )!!, null
                )
            })

        // Sends report only failures here; success needs no UI from this fragment.
        viewModel.onAsync(
            ChatRoomDetailState::imageSend,
            uniqueOnly(),
            onFail = {
                showStorageError(
                    it,
                    permissionLauncher
                )
            })
        viewModel.onAsync(
            ChatRoomDetailState::videoSend,
            uniqueOnly(),
            onFail = {
                showStorageError(
                    it,
                    permissionLauncher
                )
            })

        viewModel.onAsync(
            ChatRoomDetailState::fileSend,
            uniqueOnly(),
            onFail = {
                showStorageError(
                    it,
                    permissionLauncher
                )
            })

        // A successful leave closes the screen through the hosting activity, which must implement
        // FragmentNavigator or the cast throws.
        viewModel.onAsync(
            ChatRoomDetailState::left,
            uniqueOnly(),
            onSuccess = {
                (activity as FragmentNavigator).close()
            })
        // Download and open both end in openFile with the same fields; only a download failure
        // shows an error.
        viewModel.onAsync(
            ChatRoomDetailState::downloadFile,
            uniqueOnly(),
            onFail = {
                showSnackbarFromResource(
                    R.string.error_file_download
                )
            },
            onSuccess = {
                openFile(it.file, it.mimeType, it.uri)
            })
        viewModel.onAsync(
            ChatRoomDetailState::openFile,
            uniqueOnly(),
            onSuccess = {
                openFile(it.file, it.mimeType, it.uri)
            })

        viewModel.onEach(
            ChatRoomDetailState::roomDeleted,
            uniqueOnly()
        ) {
            // The dialog cannot be cancelled, so the user must press OK, which is handled by
            // ChatRoomDetailDialogListener code 3 (code 4 for a kick below).
            if (it) {
                AlertDialog
                    .Builder(requireContext())
                    .setTitle(R.string.group_deleted_title)
                    .setMessage(R.string.group_deleted_description)
                    .setPositiveButton(
                        android.R.string.ok,
                        ChatRoomDetailDialogListener(this, 3)
                    )
                    .setCancelable(false).show()
            }
        }
        viewModel.onEach(
            ChatRoomDetailState::roomKicked,
            uniqueOnly()
        ) {
            if (it) {
                AlertDialog.Builder(
                    requireContext()
                )
                    .setTitle(R.string.chat_kicked_title)
                    .setMessage(R.string.chat_kicked_description)
                    .setPositiveButton(
                        android.R.string.ok,
                        ChatRoomDetailDialogListener(this, 4)
                    )
                    .setCancelable(false).show()
            }
        }
    }

    // Photo selection is fully handled by the view model. Video and document build their intents
    // here and pass a Single to addAttachments, which stores the result under the given state
    // property. AUDIO and other types do nothing.
    override fun onTypeSelected(type: AttachmentTypeSelectorView.Type) {
        when (type) {
            AttachmentTypeSelectorView.Type.PHOTO -> {
                viewModel.addPhoto()
            }

            AttachmentTypeSelectorView.Type.VIDEO -> {
                // The capture activity lookup runs right away, but the callable below, including
                // file creation, runs only when the Single is subscribed.
                val localFileUtils = viewModel.localFileUtils.get()
                val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
                galleryIntent.setTypeAndNormalize("video/*")
                val galleryIntents = localFileUtils.resolveIntents(galleryIntent)
                val captureActivities = localFileUtils.context.packageManager
                    .queryIntentActivities(Intent(MediaStore.ACTION_VIDEO_CAPTURE), PackageManager.MATCH_DEFAULT_ONLY)
                // With capture apps present, the result pairs capture intents (listed first) and
                // gallery intents with the created file. With none, it pairs only gallery intents
                // with a null file. For example, two camera apps and one gallery app give three
                // intents and a non-null file.
                val sources: Single<Pair<List<Intent>, File?>> = Single.fromCallable<Pair<List<Intent>, File?>> {
                    if (captureActivities.size > 0) {
                    // The file is created through the cache repository under tempCameraFile's name
                    // as video/mp4. A null result throws StorageException, which reaches the
                    // videoPick onFail and then showStorageError.
                    val file = localFileUtils.imageCaptureUtils.cacheRepository.get().createMediaFileIn("video/mp4", localFileUtils.tempCameraFile.name)
                        ?: throw LocalFileUtils.StorageException()
                    val uri = file.getFileUri(localFileUtils.context)
                    val captureIntents = ArrayList<Intent>()
                    val captureIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    val captureApps = localFileUtils.context.packageManager.queryIntentActivities(captureIntent, 0)
                    // one capture intent per camera app, writing into the prepared file
                    for (info in captureApps) {
                        val intent = Intent(captureIntent)
                        val activityInfo = info.activityInfo
                        // An explicit component plus the write-URI grant lets each chosen camera
                        // app write into the prepared file's URI.
                        intent.component = ComponentName(activityInfo.packageName, activityInfo.name)
                        intent.setPackage(info.activityInfo.packageName)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        captureIntents.add(intent)
                    }
                    Pair(captureIntents + galleryIntents, file)
                } else {
                    Pair(galleryIntents, null)
                }
                }
                // The sources pass through ChatMapper.videoSourceCheck before being stored under
                // videoPick, where onViewCreated launches the chooser.
                viewModel.addAttachments(
                    sources.flatMap(ChatMapper.videoSourceCheck as io.reactivex.functions.Function<Pair<List<Intent>, File?>, Single<Pair<List<Intent>, File?>>>),
                    ChatRoomDetailState::videoPick
                )
            }

            AttachmentTypeSelectorView.Type.AUDIO -> {
            }

            AttachmentTypeSelectorView.Type.DOCUMENT -> {
                val localFileUtils = viewModel.localFileUtils.get()
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.setTypeAndNormalize("*/*")
                intent.putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf(
                        "application/pdf",
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/vnd.ms-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                        "application/vnd.ms-powerpoint",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation"
                    )
                )
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                val intents = localFileUtils.resolveIntents(intent)
                viewModel.addAttachments(
                    Single.just(intents),
                    ChatRoomDetailState::filePick
                )
            }

            else -> {
            }
        }
    }

    override fun onImageClicked(eventId: String) {
        // withState reads the current state synchronously, so the room id is taken from the state
        // at tap time.
        withState(
            viewModel
        ) {
            val intent = Intent(
                requireContext(),
                ChatImageActivity::class.java
            )
            val bundle = Bundle()
            bundle.putString("roomId", it.id)
            bundle.putString("eventId", eventId)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun onCancelUpload(eventId: String) {
        // A bottom sheet offers resend (code 0) and delete (code 1) for the event. The listeners
        // get the dialog so they can dismiss it.
        val dialog = BottomSheetDialog(requireContext())
        val inflate = layoutInflater.inflate(
            R.layout.fragment_failed_message_options_sheet,
            null
        )

        // A layout without the delete or resend view fails at once with a NullPointerException
        // naming the missing id.
        val delete = ViewBindings.findChildViewById<TextView>(inflate, R.id.delete)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.delete)
            )
        val resend = ViewBindings.findChildViewById<TextView>(inflate, R.id.resend)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.resend)
            )
        resend.setOnClickListener(MessageActionClickListener(this, eventId, dialog, 0))
        delete.setOnClickListener(MessageActionClickListener(this, eventId, dialog, 1))
        // The cast requires the sheet layout's root to be a ConstraintLayout; any other root
        // throws ClassCastException.
        dialog.setContentView(inflate as ConstraintLayout)
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_chat_room_detail, menu)
        membersItem = menu.findItem(R.id.members)
        leaveGroupItem = menu.findItem(R.id.leaveGroup)
        leaveDirectItem = menu.findItem(R.id.leaveDirect)
        // invalidate may have run before the menu existed, so cached visibilities are applied
        // here. A null cache leaves the XML default visibility.
        membersVisible?.let { membersItem?.setVisible(it) }
        leaveGroupVisible?.let { leaveGroupItem?.setVisible(it) }
        leaveDirectVisible?.let { leaveDirectItem?.setVisible(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.members -> {
                withState(
                    viewModel
                ) {
                    (activity as FragmentNavigator).showFragment(
                        ChatRoomMemberListFragment().apply {
                            arguments = Bundle().apply {
                                // "mavericks:arg" is the key from which Mavericks fragments read
                                // their argument, so the member list receives the room id as its
                                // argument.
                                putString("mavericks:arg", it.id)
                            }
                        }
                    )
                }
                return true
            }

            R.id.leaveDirect -> {
                // The delete and leave confirmations differ only in texts and in the positive
                // listener code (1 for direct delete, 0 for group leave). Cancel just dismisses.
                AlertDialog.Builder(
                    requireContext()
                )
                    .setTitle(R.string.chat_delete)
                    .setMessage(R.string.chat_delete_description)
                    .setPositiveButton(
                        android.R.string.ok,
                        ChatRoomDetailDialogListener(this, 1)
                    )
                    .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }.show()
                return true
            }

            R.id.leaveGroup -> {
                run {
                    AlertDialog.Builder(
                        requireContext()
                    )
                        .setTitle(R.string.chat_leave_group)
                        .setMessage(R.string.leave_chat)
                        .setPositiveButton(
                            android.R.string.ok,
                            ChatRoomDetailDialogListener(this, 0)
                        )
                        .setNegativeButton(
                            android.R.string.cancel
                        ) { dialog, _ -> dialog.dismiss() }.show()
                    return true
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    // Only cameraFile and videoFile are saved. The other fields start fresh after recreation.
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Keys must match those read in onCreate; a null file is stored as null.
        savedInstanceState.putSerializable("cameraFile", cameraFile)
        savedInstanceState.putSerializable("videoFile", videoFile)
    }

    // Runs on state changes and rebuilds the toolbar, the timeline list and menu visibility from
    // one state snapshot. The host activity must be ChatRoomDetailActivity for the toolbar casts.
    override fun invalidate() {
        withState(viewModel) { roomParentDetailState ->
            val toolbarLogo =
                (activity as ChatRoomDetailActivity).logoView

            val toolbarTitle =
                (activity as ChatRoomDetailActivity).toolbarTitleView

            val toolbarBigTitle =
                (activity as ChatRoomDetailActivity).toolbarBigTitleView

            val toolbarSubTitle =
                (activity as ChatRoomDetailActivity).toolbarSubTitleView
            roomParentDetailState.room.let { room ->
                if (room is Success) {
                    val roomImgPlaceholder = room()
                    // For direct rooms the initial is the character after the first space, e.g.
                    // "Anna Berg" gives index 4 and then "B". Without a space, indexOf returns -1
                    // and index 0 is used. Group rooms use the first character.
                    val spaceIndex = roomImgPlaceholder.displayName.trim().toString().indexOf(" ")
                    val roomInitials =
                        (if (roomImgPlaceholder.isDirect) roomImgPlaceholder.displayName[spaceIndex + 1].toString() else roomImgPlaceholder.displayName.substring(
                            0,
                            1
                        )).uppercase()
                    val drawable = createLetterDrawable(
                        roomInitials,
                        requireContext(),
                        requireContext().resolveThemeResourceId(R.attr.colorSecondary)
                    )
                    // A direct room with no other members shows only the name and hides the logo,
                    // and sets no click listeners.
                    if (roomImgPlaceholder.isDirect && roomImgPlaceholder.otherMemberIds.isEmpty()) {
                        toolbarTitle.text = roomImgPlaceholder.displayName
                        toolbarBigTitle.text = roomImgPlaceholder.displayName
                        toolbarLogo.visibility = View.GONE
                    } else {
                        toolbarTitle.text = roomImgPlaceholder.displayName
                        toolbarBigTitle.text = roomImgPlaceholder.displayName
                        // The avatar is set up only once: a Glide circle crop when an avatar URL
                        // exists, otherwise the letter drawable. Each path sets its own logo and
                        // title click listeners.
                        if (!avatarLoaded && !roomImgPlaceholder.avatarUrl.isBlank()) {
                            Glide.with(this).asBitmap()
                                .load(roomImgPlaceholder.avatarUrl)
                                .circleCrop()
                                .into(toolbarLogo)
                            avatarLoaded = true
                            toolbarLogo.setOnClickListener(RoomImageClickListener(this, roomImgPlaceholder, roomInitials, 0))
                            toolbarTitle.setOnClickListener(RoomImageClickListener(this, roomImgPlaceholder, roomInitials, 1))
                        } else if (!avatarLoaded && roomImgPlaceholder.avatarUrl.isBlank()) {
                            toolbarLogo.setImageDrawable(drawable)

                            avatarLoaded = true
                            toolbarLogo.setOnClickListener(FallbackImageClickListener(this, roomInitials, 0))
                            toolbarTitle.setOnClickListener(FallbackImageClickListener(this, roomInitials, 1))
                        }
                    }
                }
            }

            roomParentDetailState.typingUsers.let { typingUsers ->
                if (typingUsers is Success) {
                    // TypingMessageUpdater writes the text into this shared reference during the
                    // nested synchronous withState, so the value is ready on the next line.
                    val typingMessage = Ref.ObjectRef<String>()
                    typingMessage.element = ""
                    withState(
                        viewModel,
                        TypingMessageUpdater(typingMessage, typingUsers(), this)
                    )
                    // With nobody typing, only the big title shows. Otherwise the small title and
                    // a subtitle with the typing text replace it.
                    if ((typingMessage.element as String).isEmpty()) {
                        toolbarBigTitle.visibility = View.VISIBLE
                        toolbarTitle.visibility = View.GONE
                        toolbarSubTitle.visibility = View.GONE
                    } else {
                        toolbarBigTitle.visibility = View.GONE
                        toolbarTitle.visibility = View.VISIBLE
                        toolbarSubTitle.visibility = View.VISIBLE
                    }
                    toolbarSubTitle.setTextColor(
                        requireContext().resolveThemeData(
                            R.attr.colorSecondary
                        )
                    )
                    toolbarSubTitle.text = typingMessage.element as String
                }
            }

            roomParentDetailState.items.let { items ->

                val responseResource = items
                val roomResource = roomParentDetailState.room
                val sessionResource = roomParentDetailState.session
                // The list updates only when items, room and session are all Success and items is
                // not empty. An empty list leaves the adapter's previous content in place.
                if (responseResource is Success && roomResource is Success && sessionResource is Success) {
                    val timelineItems = responseResource()
                    if (timelineItems.isNotEmpty()) {
                        // If the first item is an EncryptedItem, the list scrolls unless the
                        // timeline is loaded and ownUserId sent it. Otherwise it scrolls only when
                        // the bottom item is already visible.
                        val scrollToLatest = if (timelineItems.first() is EncryptedItem) !(timelineLoaded && timelineItems.first()
                            .eventContent.event.senderId == ownUserId) else layoutManager!!.findFirstVisibleItemPosition() == 0
                        val timelineAdapter = (recyclerAdapter!! as TimelineAdapter)
                        // Sender names are shown for every room that is not direct.
                        val isPublic = !(roomResource().isDirect)
                        val session = sessionResource()
                        val commitCallback = ScrollToNewItemsAction(
                            this,
                            scrollToLatest,
                            timelineItems
                        )
                        timelineAdapter.apply {
                            showSenders = isPublic
                            contentDownloadStateTrackerBinder = DownloadProgressTracker(session, 0)
                            contentUploadStateTrackerBinder = DownloadProgressTracker(session, 1)
                            // ScrollToNewItemsAction runs in the commit callback, i.e. after the
                            // adapter has applied the new list, so the scroll decision acts on the
                            // updated positions.
                            submitList(timelineItems) { commitCallback() }
                        }
                    }
                }
            }

            val summary = roomParentDetailState.room()
            // room() is null unless a summary is available, which hides all three items. A group
            // shows members, and also leave group when its join rule is PUBLIC. A direct room
            // shows only leaveDirect.
            val showMembers = summary != null && !summary.isDirect
            val showLeaveGroup = summary != null && !summary.isDirect && summary.joinRules == RoomJoinRules.PUBLIC
            val showLeaveDirect = summary != null && summary.isDirect
            membersItem?.setVisible(showMembers)
            leaveGroupItem?.setVisible(showLeaveGroup)
            leaveDirectItem?.setVisible(showLeaveDirect)
            // Cached for onCreateOptionsMenu, since menu items may not exist yet when this runs.
            membersVisible = showMembers
            leaveGroupVisible = showLeaveGroup
            leaveDirectVisible = showLeaveDirect
        }
    }
}
