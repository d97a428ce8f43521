package app.di;

import androidx.annotation.NonNull;

import app.survey.SurveyResultState;
import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.survey.SurveyResultViewModel;
import viewmodel.ViewModelCreator;

/**
 * Creates SurveyResultViewModel with the survey data source.
 */
public class SurveyResultViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponent.ActivityComponentImpl component;

    public SurveyResultViewModelFactory(@NonNull AppComponent.ActivityComponentImpl component) {
        this.component = component;
    }

    /**
     * state must be a SurveyResultState, otherwise the cast throws ClassCastException.
     */
    @NonNull
    @Override
    public MavericksViewModel create(@NonNull k2.i_2 state) {
        return new SurveyResultViewModel(
            (SurveyResultState) state,
            component.activityComponentImpl.appComponent.surveyDataSourceProvider.get()
        );
    }
}
