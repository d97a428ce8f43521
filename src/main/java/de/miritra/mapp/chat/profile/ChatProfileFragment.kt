/*
 * Shows and edits the user's chat profile: name labels, picking an avatar from a chooser, cropping
 * it, and saving. Clicks go to ChatProfileViewModel, which publishes async requests; onViewCreated
 * subscribes to them and starts the matching activity-result launcher, whose callback passes the
 * result back to the view model. invalidate redraws the labels, avatar and progress state from the
 * view model state. cameraFile is saved and restored so a capture result that arrives after
 * recreation can still be cropped.
 */
package de.miritra.mapp.chat.profile

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import base.BaseBindingFragment
import app.listeners.ChatProfileArgs
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.yalantis.ucrop.UCrop
import app.di.UCropContract
import de.miritra.mapp.databinding.FragmentChatProfileBinding
import de.miritra.mapp.main.MainActivity
import de.miritra.mapp.chat.roomdetail.NoImageSourceException
import de.miritra.mapp.main.MainViewModel
import de.miritra.mapp.network.ApiException
import de.miritra.staffice.R
import app.chat.util.ChatUtilsKt.getValueOrNull
import app.model.createChooser
import app.model.showApiError
import app.model.showSnackbarFromResource
import app.model.showStorageError
import java.io.File

class ChatProfileFragment : BaseBindingFragment<FragmentChatProfileBinding>(FragmentChatProfileBinding::inflate), MavericksView {

	companion object {

		/**
		 * The flag is stored under Mavericks.KEY_ARG, the key Mavericks reads when building the
		 * view model's initial state from fragment arguments.
		 */
		fun newInstance(forceNickname: Boolean = true): ChatProfileFragment {
			return ChatProfileFragment().apply {
				arguments = Bundle().apply {
					putBoolean(Mavericks.KEY_ARG, forceNickname)
				}
			}
		}

	}

	/**
	 * Comes from the chooser request's second value; cropAvatar receives it together with the
	 * returned Uri, which may be null.
	 */
	@JvmField var cameraFile: File? = null
	val viewModel: ChatProfileViewModel by fragmentViewModel()
	private val mainViewModel: MainViewModel by activityViewModel()
	/**
	 * Launchers are registered as property initializers because the Activity Result API requires
	 * registration before the fragment is created.
	 */
	private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
		if (result.resultCode == Activity.RESULT_OK) {
			viewModel.cropAvatar(result.data?.data, cameraFile)
		}
	}
	/**
	 * On grant, the pick flow restarts with the same argument that the avatar click uses.
	 */
	private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
		if (granted) {
			viewModel.pickAvatar(cameraPermissionRequired = true)
		}
	}
	private val cropLauncher = registerForActivityResult(UCropContract()) { uri ->
		viewModel.updateAvatar(uri)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		requireBinding().avatar.setOnClickListener { viewModel.pickAvatar(cameraPermissionRequired = true) }
		requireBinding().save.setOnClickListener { viewModel.save() }

		// uniqueOnly() delivers each result once, so recreation does not start the chooser again.
		// Failures other than NoImageSourceException go to showStorageError with
		// permissionLauncher, which can lead back into pickAvatar.
		viewModel.onAsync(ChatProfileArgs::chooseImageRequest, uniqueOnly(), onFail = {
			if (it is NoImageSourceException) showSnackbarFromResource(R.string.error_no_image_source) else showStorageError(it, permissionLauncher)
		}, onSuccess = {
			cameraFile = it.second
			cameraLauncher.launch(createChooser(it.first, R.string.choose_image))
		})
		// Square 1:1 crop, output at most 512 by 512, with a circular dim layer matching the
		// circleCrop avatar display.
		viewModel.onAsync(ChatProfileArgs::useImageRequest, uniqueOnly(), onFail = {
			showStorageError(it, permissionLauncher)
		}, onSuccess = { (source, destination) ->
			cropLauncher.launch(
				UCropContract.CropImageConfig(
					source to destination,
					1f to 1f,
					512 to 512,
					UCrop.Options().apply { setCircleDimmedLayer(true) }
				)
			)
		})
		// Only ApiException failures show an error. On success without a chat service, the user is
		// sent on to create a keys backup instead of seeing the snackbar.
		viewModel.onAsync(ChatProfileArgs::saveRequest, uniqueOnly(), onFail = { if (it is ApiException) showApiError(it) }, onSuccess = {
			mainViewModel.synchronize()
			withState(viewModel) { state ->
				if (state.hasChatService) {
					showSnackbarFromResource(R.string.save_profile_picture_success)
				} else {
					(requireActivity() as MainActivity).navigateTo(MainActivity.MainDestination.CREATE_KEYS_BACKUP)
				}
			}
		})

	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		requireActivity().setTitle(R.string.your_profile)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The key must match the one written in onSaveInstanceState.
		if (savedInstanceState != null) {
			cameraFile = savedInstanceState.getSerializable("cameraFile") as File?
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putSerializable("cameraFile", cameraFile)
	}

	override fun invalidate() {
		// Called by Mavericks after state changes, so every step must tolerate being repeated.
		withState(viewModel) { state ->
			val user = state.user
			if (user is Success) {
				// An empty profile leaves the labels unchanged.
				getValueOrNull(user())?.let { u ->
					u.title?.let { i ->
						requireBinding().chatUserTitleAndFirstName.text = "$i ${u.firstName}"
					} ?: run {
						requireBinding().chatUserTitleAndFirstName.text = u.firstName
					}
					requireBinding().chatUserLastName.text = u.lastName
				}
			}
			// A freshly cropped local file takes priority over the server thumbnail.
			if (state.avatarFile != null) Glide.with(this).load(state.avatarFile).circleCrop().into(requireBinding().avatar) else {
				// invoke() yields null unless the user request succeeded, so the placeholder icon
				// is used while loading or after failure.
				val thumbnail = state.user.invoke()?.let { getValueOrNull(it) }?.avatar
				val authHeader = viewModel.authRepository.authHeader()
				if (thumbnail == null || authHeader == null) {
					requireBinding().avatar.setImageResource(R.drawable.ic_add_photo)
				} else {
					// The avatar is only served with the authorization header
					Glide.with(this)
						.load(GlideUrl(thumbnail, Headers { mapOf(authHeader) }))
						.placeholder(R.drawable.ic_add_photo)
						.circleCrop()
						.into(requireBinding().avatar)
				}
			}
			(state.saveRequest is Loading).apply {
				requireBinding().content.isGone = this
				requireBinding().progress.isGone = this.not()
			}
		}
	}

}
