package app.di;

import androidx.annotation.NonNull;

import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.newscomments.NewsCommentsCreateViewModel;
import newscomments.ui.NewsCommentsCreateState;
import viewmodel.ViewModelCreator;

/**
 * Creates NewsCommentsCreateViewModel with the news comment data source and push REST service.
 */
public class NewsCommentsCreateViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponent.ActivityComponentImpl component;

    public NewsCommentsCreateViewModelFactory(@NonNull AppComponent.ActivityComponentImpl component) {
        this.component = component;
    }

    /**
     * state must be a NewsCommentsCreateState, otherwise the cast throws ClassCastException.
     */
    @NonNull
    @Override
    public MavericksViewModel create(@NonNull k2.i_2 state) {
        return new NewsCommentsCreateViewModel(
            (NewsCommentsCreateState) state,
            component.activityComponentImpl.appComponent.newsCommentDataSourceProvider.get(),
            component.activityComponentImpl.appComponent.pushRestServiceProvider.get()
        );
    }
}
