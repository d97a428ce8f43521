/*
 * Creates the news comment composing view model from its state, the news comment data source and
 * the push REST service, each obtained from app component providers at create time.
 */
package app.di;

import androidx.annotation.NonNull;

import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.newscomments.NewsCommentsCreateViewModel;
import newscomments.ui.NewsCommentsCreateState;
import viewmodel.ViewModelCreator;

public class NewsCommentsCreateViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponents.ActivityComponentImpl component;

    public NewsCommentsCreateViewModelFactory(@NonNull AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @NonNull
    @Override
    public MavericksViewModel create(@NonNull com.airbnb.mvrx.MavericksState state) {
        // A state that is not a NewsCommentsCreateState fails the cast before any provider get
        // runs.
        return new NewsCommentsCreateViewModel(
            (NewsCommentsCreateState) state,
            component.activityComponentImpl.appComponent.newsCommentDataSourceProvider.get(),
            component.activityComponentImpl.appComponent.pushRestServiceProvider.get()
        );
    }
}
