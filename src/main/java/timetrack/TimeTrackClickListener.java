/*
 * Handles the time tracking buttons of a TimeTrackFragment, with the int passed to the constructor
 * choosing the action. Kinds 0 and 2 book a START or RESUME entry stamped with the current time
 * straight through the fragment's view model. Kind 1 builds the pause dialog by hand, binding its
 * description, four duration options and their radio group, and hands that binding and the
 * fragment to the save button's listener. Any other kind only asks for confirmation before
 * stopping.
 */
package timetrack;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.miritra.mapp.databinding.DialogTimeTrackPauseBinding;
import app.ixrotor.DialogButtonListener;
import androidx.viewbinding.ViewBindings;
import app.ui.listeners.DialogClickListener;

import de.miritra.mapp.timetrack.TimeStatus;
import de.miritra.mapp.timetrack.TimeTrackFragment;
import de.miritra.mapp.timetrack.TimeTrackViewModel;
import de.miritra.staffice.R;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

/**
 * Click handler for the time tracking buttons; {@code kind} selects start, pause, resume or stop.
 */
public final class TimeTrackClickListener implements View.OnClickListener {
    public final TimeTrackFragment fragment;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TimeTrackFragment fragment = this.fragment;
                // A fresh random id per click makes every booking a new row for the list adapter,
                // whose item identity is the id.
                UUID randomUUID = UUID.randomUUID();
                TimeStatus timeStatus = TimeStatus.START;
                // The time is taken from the device clock at the moment of the click.
                Date time = Calendar.getInstance().getTime();
                TrackedTime timeTrack = new TrackedTime(randomUUID, timeStatus, time);
                TimeTrackViewModel viewModel = fragment.getViewModel();
                viewModel.addTimeTrack(timeTrack, null);
                return;
            case 1:
                final TimeTrackFragment fragment2 = this.fragment;
                // Inflated without a parent and without attaching, so the view stays free to
                // become the dialog's content.
                View dialogView = fragment2.getLayoutInflater().inflate(R.layout.dialog_time_track_pause, null, false);
                // Binds the pause dialog; missingId names the first view that is not found.
                int missingId = R.id.description;
                // Lookups run in a fixed order: description, option15, option30, option45,
                // option60, then pauseOptions. missingId is set just before each one, so if
                // option30 is absent the error names option30 and later views are not searched.
                TextView textView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.description);
                if (textView != null) {
                    missingId = R.id.option15;
                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(dialogView, R.id.option15);
                    if (radioButton != null) {
                        missingId = R.id.option30;
                        RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(dialogView, R.id.option30);
                        if (radioButton2 != null) {
                            missingId = R.id.option45;
                            RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(dialogView, R.id.option45);
                            if (radioButton3 != null) {
                                missingId = R.id.option60;
                                RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(dialogView, R.id.option60);
                                if (radioButton4 != null) {
                                    missingId = R.id.pauseOptions;
                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(dialogView, R.id.pauseOptions);
                                    if (radioGroup != null) {
                                        // The layout's root view must be a ConstraintLayout, else
                                        // this cast throws ClassCastException.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) dialogView;
                                        DialogTimeTrackPauseBinding radioGroupBinding = new DialogTimeTrackPauseBinding(constraintLayout, textView, radioGroup, radioButton, radioButton2, radioButton3, radioButton4);
                                        Context context = fragment2.requireContext();
                                        // Nothing is booked when the dialog opens; any booking can
                                        // only come from the button listeners.
                                        new AlertDialog.Builder(context).setView(constraintLayout).setPositiveButton(R.string.save, new app.password.DialogClickListener(radioGroupBinding, fragment2)).setNegativeButton(android.R.string.cancel, DialogButtonListener.TIME_TRACK_LISTENER).show();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null; getResourceName turns
                // the id into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
            case 2:
                TimeTrackFragment fragment3 = this.fragment;
                UUID randomUUID2 = UUID.randomUUID();
                TimeStatus timeStatus2 = TimeStatus.RESUME;
                Date time2 = Calendar.getInstance().getTime();
                // Same as the start case except for the RESUME status, which the adapter shows
                // with the arrival label.
                TrackedTime timeTrack2 = new TrackedTime(randomUUID2, timeStatus2, time2);
                TimeTrackViewModel viewModel2 = fragment3.getViewModel();
                viewModel2.addTimeTrack(timeTrack2, null);
                return;
            default:
                TimeTrackFragment fragment4 = this.fragment;
                Context context2 = fragment4.requireContext();
                // The click itself books nothing; the confirmation's OK listener receives the
                // fragment, and cancel closes through a shared listener.
                new AlertDialog.Builder(context2).setMessage(R.string.time_track_confirm_stop).setPositiveButton(android.R.string.ok, new DialogClickListener(fragment4)).setNegativeButton(android.R.string.cancel, DialogButtonListener.CANCEL_LISTENER).show();
                return;
        }
    }

    public TimeTrackClickListener(TimeTrackFragment timeTrackFragment, int i) {
        this.kind = i;
        this.fragment = timeTrackFragment;
    }
}
