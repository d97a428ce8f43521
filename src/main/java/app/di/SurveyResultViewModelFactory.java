/*
 * Creates the survey result view model from its state and the survey data source, obtained through
 * the app component held by the stored activity component.
 */
package app.di;

import androidx.annotation.NonNull;

import app.survey.SurveyResultState;
import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.survey.SurveyResultViewModel;
import viewmodel.ViewModelCreator;

public class SurveyResultViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponents.ActivityComponentImpl component;

    public SurveyResultViewModelFactory(@NonNull AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @NonNull
    @Override
    public MavericksViewModel create(@NonNull com.airbnb.mvrx.MavericksState state) {
        // The cast requires a SurveyResultState, and the data source provider is asked on each
        // create.
        return new SurveyResultViewModel(
            (SurveyResultState) state,
            component.activityComponentImpl.appComponent.surveyDataSourceProvider.get()
        );
    }
}
