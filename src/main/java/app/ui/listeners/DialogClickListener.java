/*
 * Implements the click handlers of several app dialogs in one DialogInterface.OnClickListener.
 * Each constructor stores the screen that shows the dialog as target and picks an action id, and
 * onClick switches on that id and casts target back to the matching screen type. The actions
 * navigate, pop the back stack, save an image, change a filter, log out or record a time entry
 * through the screen or its view model. Every action except logout dismisses the dialog. Ids 0 to
 * 6 have their own cases, and every other id, in practice 7, falls into the time-tracking default.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.di.FragmentNavigator;
import app.model.ViewUtilsKt;
import de.miritra.mapp.databinding.FragmentImagePreviewBinding;
import de.miritra.mapp.chat.backup.RestoreKeysFragment;
import de.miritra.mapp.chat.image.ChatImageFragment;
import de.miritra.mapp.chat.image.ChatImagePreviewFragment;
import de.miritra.mapp.chat.image.ChatImageViewModel;
import de.miritra.mapp.chat.roomlist.ChatRoomListBaseFragment;
import de.miritra.mapp.help.HelpFormFragment;
import de.miritra.mapp.main.MainActivity;
import de.miritra.mapp.timetrack.AvailableUsersListFragment;
import de.miritra.mapp.timetrack.StatusFilter;
import de.miritra.mapp.timetrack.TimeStatus;
import de.miritra.mapp.timetrack.TimeTrackFragment;
import de.miritra.mapp.timetrack.TimeTrackViewModel;
import de.miritra.staffice.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import timetrack.TrackedTime;

import java.util.Calendar;
import java.util.UUID;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // Selects which of the dialog actions below this listener runs
    public final int id;
    /**
     * Screen the action works on; onClick casts it to the type its id stands for, so id and target
     * must come from the same constructor.
     */
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.id) {
            case 0: {
                RestoreKeysFragment fragment = (RestoreKeysFragment) this.target;
                // The dialog is dismissed first, then the chat room list is shown through the
                // activity, which must implement FragmentNavigator or the cast fails.
                dialog.dismiss();
                ((FragmentNavigator) fragment.requireActivity()).showFragment(new ChatRoomListBaseFragment(), true);
                return;
            }
            case 1: {
                ChatImageFragment fragment = (ChatImageFragment) this.target;
                dialog.dismiss();
                // Below API 29, saving needs WRITE_EXTERNAL_STORAGE. A result other than 0
                // (PERMISSION_GRANTED) means it is missing, so it is requested with a rationale
                // string and the image is not saved on this click.
                if(Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0)
                {
                    ViewUtilsKt.requestPermissionWithRationale(fragment, "android.permission.WRITE_EXTERNAL_STORAGE", fragment.pickImageLauncher, R.string.storage_permission_rationale);
                }
                else
                {
                    ChatImageViewModel viewModel = fragment.getViewModel();
                    Context contextSave = fragment.requireContext();
                    viewModel.saveImage(contextSave);
                }
                return;
            }
            case 2: {
                ChatImagePreviewFragment fragment = (ChatImagePreviewFragment) this.target;
                ViewBinding viewBinding = fragment.getBinding();
                // Throws a NullPointerException when the fragment has no binding at that moment.
                Intrinsics.checkNotNull(viewBinding);
                ((FragmentImagePreviewBinding) viewBinding).image.setDrawEnabled(false);
                // Drawing is turned off even when no dialog is passed; only the dismiss is skipped
                // for null.
                if (dialog != null)
                    dialog.dismiss();
                return;
            }
            case 3: {
                ChatRoomListBaseFragment fragment = (ChatRoomListBaseFragment) this.target;
                dialog.dismiss();
                FragmentNavigator.DefaultImpls.showFragment$default((FragmentNavigator) fragment.requireActivity(), new RestoreKeysFragment(), false, 2, null);
                return;
            }
            case 4: {
                HelpFormFragment fragment = (HelpFormFragment) this.target;
                dialog.dismiss();
                fragment.getParentFragmentManager().popBackStack();
                return;
            }
            case 5: {
                MainActivity backupOffliner = (MainActivity) this.target;
                // Unlike the other actions, this one does not dismiss the dialog itself.
                backupOffliner.getViewModel().logout();
                return;
            }
            case 6: {
                AvailableUsersListFragment fragment = (AvailableUsersListFragment) this.target;
                // which is the chosen list position: 0 all users, 1 available, 2 unavailable; any
                // other value keeps the current filter but still dismisses.
                switch (which) {
                    case 0:
                        fragment.getViewModel().setFilter(StatusFilter.ALL);
                        break;
                    case 1:
                        fragment.getViewModel().setFilter(StatusFilter.AVAILABLE);
                        break;
                    case 2:
                        fragment.getViewModel().setFilter(StatusFilter.UNAVAILABLE);
                        break;
                }
                dialog.dismiss();
                return;
            }
            default: {
                TimeTrackFragment fragment = (TimeTrackFragment) this.target;
                // Each click builds a new END status with its own random UUID, stamped with the
                // current time.
                TrackedTime statusChange = new TrackedTime(UUID.randomUUID(), TimeStatus.END, Calendar.getInstance().getTime());
                TimeTrackViewModel viewModel = fragment.getViewModel();
                viewModel.addTimeTrack(statusChange, null);
                dialog.dismiss();
                return;
            }
        }
    }

    public DialogClickListener(RestoreKeysFragment fragment) {
        this.id = 0;
        this.target = fragment;
    }

    public DialogClickListener(ChatImageFragment fragment) {
        this.id = 1;
        this.target = fragment;
    }

    public DialogClickListener(ChatImagePreviewFragment fragment) {
        this.id = 2;
        this.target = fragment;
    }

    public DialogClickListener(ChatRoomListBaseFragment fragment) {
        this.id = 3;
        this.target = fragment;
    }

    public DialogClickListener(HelpFormFragment fragment) {
        this.id = 4;
        this.target = fragment;
    }

    public DialogClickListener(MainActivity activity) {
        this.id = 5;
        this.target = activity;
    }

    public DialogClickListener(AvailableUsersListFragment fragment) {
        this.id = 6;
        this.target = fragment;
    }

    public DialogClickListener(TimeTrackFragment fragment) {
        this.id = 7;
        this.target = fragment;
    }
}
