/*
 * Handles the two button clicks of the chat profile screen, with kind choosing the action. Kind 0
 * turns the file chooser intents into a single, passes it through the image source check mapping
 * and runs it on the view model, whose PickAvatarReducer folds the outcome into state. Any other
 * kind hides the keyboard and asks the view model to save.
 */
package app.listeners;

import android.view.View;

import de.miritra.mapp.chat.profile.ChatProfileFragment;
import de.miritra.mapp.chat.profile.ChatProfileViewModel;
import de.miritra.mapp.chat.profile.PickAvatarReducer;

import app.model.ViewUtilsKt;
import app.room.ChatMapper;

import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.Objects;

import kotlin.Pair;

import io.reactivex.internal.operators.single.SingleJust;

import kotlin.jvm.internal.Intrinsics;

public final class ChatProfileClickListener implements View.OnClickListener {
	/** Selects the action: 0 picks an avatar, anything else saves the profile. */
	public final int kind;
	public final ChatProfileFragment fragment;

	public ChatProfileClickListener(ChatProfileFragment chatProfileFragment, int i) {
		this.kind = i;
		this.fragment = chatProfileFragment;
	}

	@Override
	// android.view.View.OnClickListener
	public final void onClick(View v) {
		switch (this.kind) {
			case 0:
				ChatProfileFragment pickFragment = this.fragment;
				ChatProfileFragment.Companion companion = ChatProfileFragment.Companion;
				Intrinsics.checkNotNullParameter(pickFragment, "this$0");
				ChatProfileViewModel pickViewModel = pickFragment.getViewModel();
				Pair pair = pickViewModel.localFileUtils.get().createChooserIntents(false);
				SingleJust simpleSingle = new SingleJust<>(pair);
				ChatMapper chatMapper = ChatMapper.imageSourceCheck;
				// executeSingle subscribes to the flat-mapped single and hands its result to
				// PickAvatarReducer.
				pickViewModel.executeSingle(new SingleFlatMap<>(simpleSingle, chatMapper), PickAvatarReducer.INSTANCE);
				return;
			default:
				ChatProfileFragment saveFragment = this.fragment;
				ChatProfileFragment.Companion saveCompanion = ChatProfileFragment.Companion;
				Intrinsics.checkNotNullParameter(saveFragment, "this$0");
				// The keyboard is hidden before saving so it does not stay open over the screen
				// while the save runs.
				ViewUtilsKt.hideKeyboard(saveFragment);
				ChatProfileViewModel saveViewModel = saveFragment.getViewModel();
				Objects.requireNonNull(saveViewModel);
				saveViewModel.save();
				return;
		}
	}
}
