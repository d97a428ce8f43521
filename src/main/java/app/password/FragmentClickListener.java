/*
 * Routes a click on a fragment's view to that fragment's action, chosen by the kind set by
 * whichever constructor built the listener. Each branch casts the stored target back to its
 * fragment type and checks it is not null. It then calls a fragment or view-model method, opens a
 * new screen through the hosting activity's FragmentNavigator, or launches the open-source
 * licenses activity. The image preview and help form branches do more: they read the fragment's
 * view binding and view model to build an activity result or a background request.
 */
package app.password;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import androidx.viewbinding.ViewBinding;
import app.chat.image.CameraFileCallable;
import app.chat.image.ChatImageViewModel2;
import app.chat.image.ImagePickCallable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.di.FragmentNavigator;
import app.help.HelpFormMapper;
import app.help.HelpViewModel;
import io.reactivex.Single;
import app.task.TaskWrapper;
import de.miritra.mapp.databinding.FragmentImagePreviewBinding;
import de.miritra.mapp.databinding.FragmentHelpFormBinding;
import com.airbnb.mvrx.ViewModelStateContainerKt;

import de.miritra.mapp.auth.ChangePasswordFragment;
import de.miritra.mapp.auth.LoginFragment;
import de.miritra.mapp.auth.RequiredResyncFragment;
import de.miritra.mapp.auth.RequiredResyncViewModel;
import de.miritra.mapp.boards.BoardPostCreateFragment;
import de.miritra.mapp.boards.BoardsListFragment;
import de.miritra.mapp.boards.PersonalPostsListFragment;
import de.miritra.mapp.chat.backup.BackupForgotPasswordFragment;
import de.miritra.mapp.chat.image.ChatImagePreviewFragment;
import de.miritra.mapp.chat.image.ChatImagePreviewUseCameraDraw;
import de.miritra.mapp.chat.image.ChatImagePreviewUseGalleryDraw;
import de.miritra.mapp.chat.start.ChatStartFragment;
import de.miritra.mapp.chat.start.ChatStartViewModel;
import de.miritra.mapp.help.HelpFormFragment;
import de.miritra.mapp.help.HelpFormViewModelSendHelpForm2;
import de.miritra.mapp.news.NewsDetailFragment;
import de.miritra.mapp.news.NewsDetailViewModel;
import de.miritra.mapp.staticcontent.LegalNoticeFragment;
import de.miritra.mapp.staticcontent.TermsOfUseAcceptFragment;
import de.miritra.mapp.staticcontent.TermsOfUseAcceptViewModel;
import de.miritra.staffice.R;

import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Pair;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Branch selector; the constructors set only 0, 1, 2, 4 to 10, 12 and 13, so 3 and 11 never
     * occur and the default branch serves kind 13 alone.
     */
    public final int kind;
    /**
     * The fragment passed to the constructor, held as Object and cast back in the branch matching
     * kind; a mismatch would throw ClassCastException.
     */
    public final Object target;

    /**
     * Each constructor pairs one fragment type with a fixed kind; the numbers must stay in step
     * with the cases in onClick.
     */
    public FragmentClickListener(ChangePasswordFragment changePasswordFragment) {
        this.kind = 0;
        this.target = changePasswordFragment;
    }

    public FragmentClickListener(LoginFragment loginFragment) {
        this.kind = 1;
        this.target = loginFragment;
    }

    public FragmentClickListener(RequiredResyncFragment requiredResyncFragment) {
        this.kind = 2;
        this.target = requiredResyncFragment;
    }

    public FragmentClickListener(BoardsListFragment boardsListFragment) {
        this.kind = 4;
        this.target = boardsListFragment;
    }

    public FragmentClickListener(PersonalPostsListFragment personalPostsListFragment) {
        this.kind = 5;
        this.target = personalPostsListFragment;
    }

    public FragmentClickListener(BackupForgotPasswordFragment backupForgotPasswordFragment) {
        this.kind = 6;
        this.target = backupForgotPasswordFragment;
    }

    public FragmentClickListener(ChatImagePreviewFragment chatImagePreviewFragment) {
        this.kind = 7;
        this.target = chatImagePreviewFragment;
    }

    public FragmentClickListener(ChatStartFragment chatStartFragment) {
        this.kind = 8;
        this.target = chatStartFragment;
    }

    public FragmentClickListener(HelpFormFragment helpFormFragment) {
        this.kind = 9;
        this.target = helpFormFragment;
    }

    public FragmentClickListener(NewsDetailFragment newsDetailFragment) {
        this.kind = 10;
        this.target = newsDetailFragment;
    }

    public FragmentClickListener(LegalNoticeFragment legalNoticeFragment) {
        this.kind = 12;
        this.target = legalNoticeFragment;
    }

    public FragmentClickListener(TermsOfUseAcceptFragment termsOfUseAcceptFragment) {
        this.kind = 13;
        this.target = termsOfUseAcceptFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this.target;
                // Fails fast if the stored fragment is null; the same check opens every branch.
                Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
                changePasswordFragment.changePassword();
                return;
            case 1:
                LoginFragment loginFragment = (LoginFragment) this.target;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                loginFragment.login();
                return;
            case 2:
                RequiredResyncFragment requiredResyncFragment = (RequiredResyncFragment) this.target;
                Intrinsics.checkNotNullParameter(requiredResyncFragment, "this$0");
                RequiredResyncViewModel resyncViewModel = requiredResyncFragment.getViewModel();
                resyncViewModel.retry();
                return;
            case 4:
                Fragment fragment = (BoardsListFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The hosting activity is cast to FragmentNavigator, so an activity that does not
                // implement it throws ClassCastException. In the mask 2 the second bit marks the
                // boolean argument, so the helper uses its declared default rather than the false
                // given here; a fresh BoardPostCreateFragment is made per click.
                FragmentNavigator.DefaultImpls.showFragment$default((FragmentNavigator) fragment.requireActivity(), new BoardPostCreateFragment(), false, 2, null);
                return;
            case 5:
                Fragment fragment2 = (PersonalPostsListFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Same navigation as kind 4, from the personal posts list instead of the boards
                // list.
                FragmentNavigator.DefaultImpls.showFragment$default((FragmentNavigator) fragment2.requireActivity(), new BoardPostCreateFragment(), false, 2, null);
                return;
            case 6:
                BackupForgotPasswordFragment backupForgotPasswordFragment = (BackupForgotPasswordFragment) this.target;
                Intrinsics.checkNotNullParameter(backupForgotPasswordFragment, "this$0");
                backupForgotPasswordFragment.createBackup();
                return;
            case 7:
                ChatImagePreviewFragment chatImagePreviewFragment = (ChatImagePreviewFragment) this.target;
                Intrinsics.checkNotNullParameter(chatImagePreviewFragment, "this$0");
                // The result intent is built up front but is only used on the unpainted path
                // below.
                Intent intent = new Intent();
                ViewBinding previewBinding = chatImagePreviewFragment.getBinding();
                Intrinsics.checkNotNull(previewBinding);
                // A painted preview sends the image on for drawing and does not close the
                // screen. The camera file takes priority over gallery picks. If neither is set,
                // the click does nothing.
                if (((FragmentImagePreviewBinding) previewBinding).image.painted) {
                    File file = chatImagePreviewFragment.getViewModel().getTempImageFile();
                    if (file != null) {
                        ChatImageViewModel2 imageViewModel = chatImagePreviewFragment.getViewModel();
                        File file2 = chatImagePreviewFragment.getViewModel().getTempImageFile();
                        Intrinsics.checkNotNull(file2);
                        Objects.requireNonNull(imageViewModel);
                        // Painted camera image: the temp file is wrapped in a CameraFileCallable
                        // task run by the view model, with ChatImagePreviewUseCameraDraw passed
                        // along to handle its outcome.
                        imageViewModel.executeSingle(new TaskWrapper<>(new CameraFileCallable(imageViewModel, file2, 1), 1), ChatImagePreviewUseCameraDraw.INSTANCE);
                        return;
                    } else if (chatImagePreviewFragment.getViewModel().getSelectedImageUris() != null) {
                        ChatImageViewModel2 imageViewModel2 = chatImagePreviewFragment.getViewModel();
                        ArrayList<Uri> uris = chatImagePreviewFragment.getViewModel().getSelectedImageUris();
                        Intrinsics.checkNotNull(uris);
                        // Only the first selected URI is used; CollectionsKt.first throws
                        // NoSuchElementException if the list is empty but not null.
                        Uri first = CollectionsKt.first(uris);
                        Objects.requireNonNull(imageViewModel2);
                        Intrinsics.checkNotNullParameter(first, "image");
                        // The gallery URI goes into an ImagePickCallable task, with
                        // ChatImagePreviewUseGalleryDraw passed along to handle its outcome.
                        imageViewModel2.executeSingle(new TaskWrapper<>(new ImagePickCallable(imageViewModel2, first, 0), 1), ChatImagePreviewUseGalleryDraw.INSTANCE);
                        return;
                    } else {
                        return;
                    }
                } else {
                    // Unpainted: the image is returned to the calling activity instead, with the
                    // camera file again taking priority. For example, a set temp file gives
                    // editedImage as that File and editedImageType cameraType, while only URIs
                    // give the whole ArrayList and galleryType.
                    if (chatImagePreviewFragment.getViewModel().getTempImageFile() != null) {
                        intent.putExtra("editedImage", chatImagePreviewFragment.getViewModel().getTempImageFile());
                        intent.putExtra("editedImageType", "cameraType");
                    } else if (chatImagePreviewFragment.getViewModel().getSelectedImageUris() != null) {
                        intent.putExtra("editedImage", chatImagePreviewFragment.getViewModel().getSelectedImageUris());
                        intent.putExtra("editedImageType", "galleryType");
                    }
                    // Result code 3 and finish run even when neither source is set, so the caller
                    // then receives an intent with no extras.
                    chatImagePreviewFragment.requireActivity().setResult(3, intent);
                    chatImagePreviewFragment.requireActivity().finish();
                    return;
                }
            case 8:
                ChatStartFragment chatStartFragment = (ChatStartFragment) this.target;
                Intrinsics.checkNotNullParameter(chatStartFragment, "this$0");
                ChatStartViewModel chatStartViewModel = chatStartFragment.getViewModel();
                Objects.requireNonNull(chatStartViewModel);
                chatStartViewModel.action();
                return;
            case 9:
                HelpFormFragment helpFormFragment = (HelpFormFragment) this.target;
                Intrinsics.checkNotNullParameter(helpFormFragment, "this$0");
                ViewBinding binding = helpFormFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                // Topic, description and the device-info checkbox are read straight from the
                // binding; each checkNotNull throws if getBinding returns null.
                String topic = ((FragmentHelpFormBinding) binding).selection.getText().toString();
                ViewBinding binding2 = helpFormFragment.getBinding();
                Intrinsics.checkNotNull(binding2);
                String description = ((FragmentHelpFormBinding) binding2).errorDescription.getText().toString();
                ViewBinding binding3 = helpFormFragment.getBinding();
                Intrinsics.checkNotNull(binding3);
                boolean isChecked = ((FragmentHelpFormBinding) binding3).attachDeviceInfo.isChecked();
                HelpViewModel helpViewModel = helpFormFragment.getViewModel();
                Objects.requireNonNull(helpViewModel);
                Intrinsics.checkNotNullParameter(topic, "topic");
                Intrinsics.checkNotNullParameter(description, "description");
                // The username is the first part of the stored credentials; with no credentials or
                // a null name it becomes the empty string rather than null.
                Pair<String, String> credentials = helpViewModel.getAuthRepository().getCredentials();
                String username = credentials == null ? null : credentials.getFirst();
                if (username == null) {
                    username = "";
                }
                // The API level and device model are read on every click and handed to
                // HelpFormMapper together with the form fields and the checkbox value.
                int i = Build.VERSION.SDK_INT;
                String model = Build.MODEL;
                Single client = helpViewModel.getClientRepository().observeSupportApi();
                Objects.requireNonNull(client);
                // The support API client arrives as a Single and is flat-mapped into a Completable
                // through HelpFormMapper, so the form is sent only once a client is emitted; the
                // view model executes it with HelpFormViewModelSendHelpForm2 passed along.
                helpViewModel.execute(new SingleFlatMapCompletable<>(client, new HelpFormMapper(topic, description, username, i, model, isChecked, helpViewModel)), HelpFormViewModelSendHelpForm2.INSTANCE);
                return;
            case 10:
                NewsDetailFragment newsDetailFragment = (NewsDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(newsDetailFragment, "this$0");
                NewsDetailViewModel newsDetailViewModel = newsDetailFragment.getViewModel();
                Objects.requireNonNull(newsDetailViewModel);
                // Kind 10 asks the news detail view model to load the video; the clicked view
                // itself is ignored here as in every branch.
                newsDetailViewModel.loadVideo();
                return;
            case 12:
                Fragment fragment3 = (LegalNoticeFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // The licenses screen's title is set through a static call before the activity is
                // started, so this call must come first.
                OssLicensesMenuActivity.setActivityTitle(fragment3.getString(R.string.licenses));
                fragment3.startActivity(new Intent(fragment3.getContext(), OssLicensesMenuActivity.class));
                return;
            default:
                // Reached only for kind 13, the terms-of-use screen; accepting is delegated to its
                // view model.
                TermsOfUseAcceptFragment termsOfUseAcceptFragment = (TermsOfUseAcceptFragment) this.target;
                Intrinsics.checkNotNullParameter(termsOfUseAcceptFragment, "this$0");
                TermsOfUseAcceptViewModel termsViewModel = termsOfUseAcceptFragment.getViewModel();
                termsViewModel.acceptTermsOfUse();
                return;
        }
    }
}
