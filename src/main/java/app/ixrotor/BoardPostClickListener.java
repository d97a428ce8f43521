/*
 * Click handler for the post-creation screen whose variant picks the action. Variant 0 asks the
 * view model to add an image. Any other value collects the form fields, validates them, and then
 * either reports validation errors or starts saving. The fragment supplies both the view binding,
 * read for the text fields, and the view model that receives the state changes.
 */
package app.ixrotor;

import android.view.View;


import de.miritra.mapp.databinding.FragmentBoardPostCreateBinding;

import androidx.viewbinding.ViewBinding;

import de.miritra.mapp.boards.BoardPostCreateFragment;
import de.miritra.mapp.boards.BoardPostCreateViewModel;
import de.miritra.mapp.boards.StartSave;
import de.miritra.mapp.boards.SetValidationErrors;
import de.miritra.mapp.boards.SavePost;
import de.miritra.mapp.boards.BoardPostValidationError;

import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.LinkedHashSet;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.mvrx.ViewModelStateContainerKt;

import kotlin.text.StringsKt;

public final class BoardPostClickListener implements View.OnClickListener {
    /**
     * Set once by the constructor: 0 selects the image action and every other value selects the
     * save action.
     */
    public final int variant;
    public final BoardPostCreateFragment fragment;

    public BoardPostClickListener(BoardPostCreateFragment boardPostCreateFragment, int variant) {
        this.variant = variant;
        this.fragment = boardPostCreateFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                BoardPostCreateFragment boardPostCreateFragment = this.fragment;
                Intrinsics.checkNotNullParameter(boardPostCreateFragment, "this$0");
                BoardPostCreateViewModel viewModel = boardPostCreateFragment.getViewModel();
                viewModel.onImageAdd();
                return;
            default:
                BoardPostCreateFragment boardPostCreateFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(boardPostCreateFragment2, "this$0");
                ViewBinding viewBinding = boardPostCreateFragment2.getBinding();
                Intrinsics.checkNotNull(viewBinding);
                // The binding must be non-null here, so this branch only works while the
                // fragment's view exists.
                String title = ((FragmentBoardPostCreateBinding) viewBinding).title.getText().toString();
                ViewBinding viewBinding2 = boardPostCreateFragment2.getBinding();
                Intrinsics.checkNotNull(viewBinding2);
                String content = ((FragmentBoardPostCreateBinding) viewBinding2).text.getText().toString();
                ViewBinding viewBinding3 = boardPostCreateFragment2.getBinding();
                Intrinsics.checkNotNull(viewBinding3);
                String boardName = ((FragmentBoardPostCreateBinding) viewBinding3).selection.getText().toString();
                ViewBinding viewBinding4 = boardPostCreateFragment2.getBinding();
                Intrinsics.checkNotNull(viewBinding4);
                // Contact is optional. Blank text such as "   " becomes null, and any other text
                // is kept exactly as typed, without trimming.
                String contact = StringsKt.isBlank(((FragmentBoardPostCreateBinding) viewBinding4).contact.getText().toString()) ^ true ? ((FragmentBoardPostCreateBinding) boardPostCreateFragment2.getBinding()).contact.getText().toString() : null;
                BoardPostCreateViewModel viewModel2 = boardPostCreateFragment2.getViewModel();
                Objects.requireNonNull(viewModel2);
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(content, "content");
                Intrinsics.checkNotNullParameter(boardName, "boardName");
                // Errors go into a LinkedHashSet, which keeps the check order and holds each error
                // once. For example, a blank title and a blank board yield {TITLE_REQUIRED,
                // BOARD_REQUIRED}.
                LinkedHashSet errors = new LinkedHashSet();
                if (StringsKt.isBlank(title)) {
                    errors.add(BoardPostValidationError.TITLE_REQUIRED);
                }
                if (StringsKt.isBlank(content)) {
                    errors.add(BoardPostValidationError.CONTENT_REQUIRED);
                }
                if (StringsKt.isBlank(boardName)) {
                    errors.add(BoardPostValidationError.BOARD_REQUIRED);
                }
                // With any error, StartSave is applied before SetValidationErrors, and nothing is
                // saved.
                if (!errors.isEmpty()) {
                    viewModel2.applyState(StartSave.INSTANCE);
                    viewModel2.applyState(new SetValidationErrors(errors));
                    return;
                }
                // All three required fields are non-blank here. SavePost carries them plus the
                // optional contact and the view model, and withState runs it against the view
                // model's current state.
                SavePost save = new SavePost(title, content, contact, viewModel2, boardName);
                ViewModelStateContainerKt.withState(viewModel2, save);
                return;
        }
    }
}
