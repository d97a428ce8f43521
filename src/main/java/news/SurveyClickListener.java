/*
 * Handles the two survey buttons on the news detail screen for one survey. Type 0 shows a
 * confirmation dialog whose OK button hands the fragment and survey to DialogClickListener and
 * whose cancel button uses the shared DialogCancelListener. Any other type opens
 * SurveyResultListFragment for the survey through the hosting activity, which must implement
 * FragmentNavigator.
 */
package news;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import de.miritra.mapp.news.NewsDetailFragment;
import de.miritra.mapp.survey.SurveyResultListFragment;
import de.miritra.staffice.R;

import app.di.FragmentNavigator;

import dialog.DialogCancelListener;

import kotlin.jvm.internal.Intrinsics;

import app.password.DialogClickListener;

import app.survey.SurveyWithQuestions;

import java.util.Objects;
import java.util.UUID;

public final class SurveyClickListener implements View.OnClickListener {

    // 0: confirm sending the survey, otherwise: show the survey results
    public final int type;
    public final NewsDetailFragment fragment;
    public final SurveyWithQuestions survey;

    public SurveyClickListener(NewsDetailFragment fragment, SurveyWithQuestions survey, int type) {
        this.type = type;
        this.fragment = fragment;
        this.survey = survey;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                NewsDetailFragment fragment = this.fragment;
                SurveyWithQuestions survey = this.survey;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(survey, "$survey");
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this works only while the fragment is attached.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                builder.setTitle(fragment.getString(R.string.note));
                builder.setMessage(fragment.getString(R.string.survey_note_send_description));
                // Sending happens only in DialogClickListener after OK; this click itself sends
                // nothing.
                builder.setPositiveButton(android.R.string.ok, new DialogClickListener(fragment, survey));
                builder.setNegativeButton(android.R.string.cancel, DialogCancelListener.INSTANCE);
                builder.show();
                return;
            }
            default: {
                Fragment ownerFragment = this.fragment;
                SurveyWithQuestions survey = this.survey;
                Intrinsics.checkNotNullParameter(ownerFragment, "this$0");
                Intrinsics.checkNotNullParameter(survey, "$survey");
                UUID id = survey.id;
                NewsDetailFragment.Companion companion = NewsDetailFragment.Companion;
                // requireActivity throws if the fragment is detached, and the cast throws
                // ClassCastException unless the hosting activity implements FragmentNavigator.
                FragmentNavigator fragmentNavigator = (FragmentNavigator) ownerFragment.requireActivity();
                Intrinsics.checkNotNullParameter(id, "id");
                Fragment resultFragment = new SurveyResultListFragment();
                Bundle bundle = new Bundle();
                // The survey id travels as its string form under the mavericks:arg key of the new
                // fragment's argument Bundle.
                bundle.putString("mavericks:arg", id.toString());
                resultFragment.setArguments(bundle);
                // Navigation goes through showFragment$default with a mask of 2, which tells it
                // which parameters take their default values instead of the passed ones.
                FragmentNavigator.DefaultImpls.showFragment$default(fragmentNavigator, resultFragment, false, 2, null);
                return;
            }
        }
    }
}
