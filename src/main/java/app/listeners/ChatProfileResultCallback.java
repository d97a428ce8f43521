/*
 * Receives three kinds of activity result for the chat profile screen, selected by kind, and turns
 * each into view model work. Kind 0 handles the image-picking activity: on success it tells a
 * camera capture from a gallery pick and forwards either the capture file or the picked uri, and
 * on a UCrop error it logs the error. Kind 1 reacts to the storage permission answer, and any
 * other kind stores a returned avatar uri through UpdateAvatarReducer.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.airbnb.mvrx.MavericksViewModel;
import com.yalantis.ucrop.UCrop;

import de.miritra.mapp.chat.profile.ChatProfileFragment;
import de.miritra.mapp.chat.profile.ChatProfileViewModel;
import de.miritra.mapp.chat.profile.StoragePermissionDeniedReducer;
import de.miritra.mapp.chat.profile.StoragePermissionGrantedReducer;
import de.miritra.mapp.chat.profile.UpdateAvatarReducer;
import de.miritra.mapp.chat.profile.UseCameraImageReducer;

import app.room.ChatCallable;

import java.io.File;
import java.util.Objects;

import logging.Logger;

import app.task.TaskWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class ChatProfileResultCallback implements ActivityResultCallback {
	/** Selects the handled result: 0 image result, 1 storage permission, anything else avatar uri. */
	public final int kind;
	public final ChatProfileFragment fragment;

	public ChatProfileResultCallback(ChatProfileFragment chatProfileFragment, int i) {
		this.kind = i;
		this.fragment = chatProfileFragment;
	}

	@Override
	// androidx.activity.result.ActivityResultCallback
	public final void onActivityResult(Object obj) {
		switch (this.kind) {
			case 0:
				ChatProfileFragment resultFragment = this.fragment;
				ActivityResult activityResult = (ActivityResult) obj;
				ChatProfileFragment.Companion companion = ChatProfileFragment.Companion;
				Intrinsics.checkNotNullParameter(resultFragment, "this$0");
				int i = activityResult.getResultCode();
				Intent intent = activityResult.getData();
				// -1 is Activity.RESULT_OK; any other code goes to the crop error check below.
				if (i == -1) {
					// A camera result comes either without an action and a filled capture file, or with the capture action.
					File cameraFile = resultFragment.cameraFile;
					boolean fromCamera = (intent == null ? null : intent.getAction()) == null && cameraFile != null && cameraFile.length() > 0;
					// Example: an intent with a content uri and no action, with an empty capture
					// file, reaches the gallery branch, while a null intent with a 2048-byte
					// capture file counts as camera. A result with neither a uri nor a camera sign
					// is dropped.
					if (!fromCamera && !Intrinsics.areEqual("android.media.action.IMAGE_CAPTURE", intent != null ? intent.getAction() : null)) {
						if (intent == null) {
							return;
						}
						Uri data = intent.getData();
						if (data == null) {
							return;
						}
						resultFragment.getViewModel().useGalleryImageForAvatar(data);
						return;
					}
					File file = resultFragment.cameraFile;
					// The capture file is read again and may still be null when the capture action
					// alone chose this branch; then nothing happens.
					if (file != null) {
						ChatProfileViewModel cameraViewModel = resultFragment.getViewModel();
						Objects.requireNonNull(cameraViewModel);
						ChatCallable chatCallable = new ChatCallable(cameraViewModel, file);
						cameraViewModel.executeSingle(new TaskWrapper<>(chatCallable, 1), UseCameraImageReducer.INSTANCE);
					}
					return;
				} else if (i != 96 || intent == null) {
					return;
				} else {
					Throwable error = UCrop.getError(intent);
					if (error == null) {
						return;
					}
					Logger.INSTANCE.e(error);
					return;
				}
			case 1:
				ChatProfileFragment permissionFragment = this.fragment;
				Boolean isGranted = (Boolean) obj;
				ChatProfileFragment.Companion permissionCompanion = ChatProfileFragment.Companion;
				Intrinsics.checkNotNullParameter(permissionFragment, "this$0");
				Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
				boolean booleanValue = isGranted.booleanValue();
				ChatProfileViewModel permissionViewModel = permissionFragment.getViewModel();
				if (booleanValue) {
					Objects.requireNonNull(permissionViewModel);
					StoragePermissionGrantedReducer chatProfileViewModel$onStoragePermissionGranted$1 = new StoragePermissionGrantedReducer(permissionViewModel);
					// A granted permission runs StoragePermissionGrantedReducer against the
					// current state from the state store, while a denial applies
					// StoragePermissionDeniedReducer directly.
					permissionViewModel.getConfig().getStateStore().get(chatProfileViewModel$onStoragePermissionGranted$1);
					return;
				}
				permissionViewModel.applyState(StoragePermissionDeniedReducer.INSTANCE);
				return;
			default:
				ChatProfileFragment avatarFragment = this.fragment;
				Uri uri = (Uri) obj;
				ChatProfileFragment.Companion avatarCompanion = ChatProfileFragment.Companion;
				Intrinsics.checkNotNullParameter(avatarFragment, "this$0");
				// A null uri brings no state change.
				if (uri != null) {
					ChatProfileViewModel avatarViewModel = avatarFragment.getViewModel();
					Objects.requireNonNull(avatarViewModel);
					avatarViewModel.applyState(new UpdateAvatarReducer(uri));
					return;
				}
				return;
		}
	}
}
