package app.ixrotor;

import android.view.View;

import app.room.ChatMapper2;

import de.miritra.mapp.databinding.BoardPostCreateBinding;

import bindings.LayoutBinding;

import de.miritra.mapp.boards.BoardPostCreateFragment;
import de.miritra.mapp.boards.BoardPostCreateViewModel;
import de.miritra.mapp.boards.BoardPostCreateViewModel$pickImage$2;
import de.miritra.mapp.boards.BoardPostCreateViewModel$save$1;
import de.miritra.mapp.boards.BoardPostCreateViewModel$save$2;
import de.miritra.mapp.boards.BoardPostCreateViewModel$save$3;
import de.miritra.mapp.boards.BoardPostValidationError;

import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.LinkedHashSet;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import sources.ValueSingle;

import text.StringUtils;

/**
 * One click handler for the post-create screen. Variant 0 starts image picking; every other
 * variant validates the form and saves.
 */
public final class BoardPostClickListener implements View.OnClickListener {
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
                BoardPostCreateFragment.Companion companion = BoardPostCreateFragment.companion;
                Intrinsics.checkNotNullParameter(boardPostCreateFragment, "this$0");
                BoardPostCreateViewModel viewModel = boardPostCreateFragment.getViewModel();
                // The pickImage(false) result is wrapped and mapped by NO_IMAGE_SOURCE_MAPPER
                // before the view model gets it, together with the pickImage$2 handler.
                viewModel.q(new SingleFlatMap(new ValueSingle(viewModel.localFileUtils.get().pickImage(false)), ChatMapper2.NO_IMAGE_SOURCE_MAPPER), BoardPostCreateViewModel$pickImage$2.INSTANCE);
                return;
            default:
                BoardPostCreateFragment boardPostCreateFragment2 = this.fragment;
                BoardPostCreateFragment.Companion companion2 = BoardPostCreateFragment.companion;
                Intrinsics.checkNotNullParameter(boardPostCreateFragment2, "this$0");
                LayoutBinding viewBinding = boardPostCreateFragment2.binding;
                // The binding is null once the fragment's view is gone, and these checks throw
                // rather than read input from it.
                Intrinsics.checkNotNull(viewBinding);
                String title = ((BoardPostCreateBinding) viewBinding).titleInput.getText().toString();
                LayoutBinding viewBinding2 = boardPostCreateFragment2.binding;
                Intrinsics.checkNotNull(viewBinding2);
                String content = ((BoardPostCreateBinding) viewBinding2).contentInput.getText().toString();
                LayoutBinding viewBinding3 = boardPostCreateFragment2.binding;
                Intrinsics.checkNotNull(viewBinding3);
                String boardName = ((BoardPostCreateBinding) viewBinding3).boardNameInput.getText().toString();
                LayoutBinding viewBinding4 = boardPostCreateFragment2.binding;
                Intrinsics.checkNotNull(viewBinding4);
                // A blank contact field is sent as null, so the post carries no contact at all. A
                // non-blank value is passed exactly as typed.
                String contact = StringUtils.isBlank(((BoardPostCreateBinding) viewBinding4).contactInput.getText().toString()) ^ true ? ((BoardPostCreateBinding) boardPostCreateFragment2.binding).contactInput.getText().toString() : null;
                BoardPostCreateViewModel viewModel2 = boardPostCreateFragment2.getViewModel();
                Objects.requireNonNull(viewModel2);
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(content, "content");
                Intrinsics.checkNotNullParameter(boardName, "boardName");
                // Insertion order keeps the errors as title, content, board. All three fields are
                // checked, so every missing field is reported at once.
                LinkedHashSet errors = new LinkedHashSet();
                if (StringUtils.isBlank(title)) {
                    errors.add(BoardPostValidationError.TITLE_REQUIRED);
                }
                if (StringUtils.isBlank(content)) {
                    errors.add(BoardPostValidationError.CONTENT_REQUIRED);
                }
                if (StringUtils.isBlank(boardName)) {
                    errors.add(BoardPostValidationError.BOARD_REQUIRED);
                }
                // Any error stops the save: both updates are emitted in this order and no task is
                // queued.
                if (!errors.isEmpty()) {
                    viewModel2.k(BoardPostCreateViewModel$save$1.INSTANCE);
                    viewModel2.k(new BoardPostCreateViewModel$save$2(errors));
                    return;
                }
                // Title, content and board name reach the save task untrimmed.
                BoardPostCreateViewModel$save$3 save = new BoardPostCreateViewModel$save$3(title, content, contact, viewModel2, boardName);
                viewModel2.taskRunner.run(save);
                return;
        }
    }
}
