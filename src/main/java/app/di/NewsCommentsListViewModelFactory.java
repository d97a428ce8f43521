/*
 * Creates the news comment list view model, combining the cast state with the news comment data
 * source, the post DAO and the push REST service from the app component.
 */
package app.di;

import androidx.annotation.NonNull;

import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.newscomments.NewsCommentsListViewModel;
import newscomments.ui.NewsCommentsListState;
import viewmodel.ViewModelCreator;

public class NewsCommentsListViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponents.ActivityComponentImpl component;

    public NewsCommentsListViewModelFactory(@NonNull AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @NonNull
    @Override
    public MavericksViewModel create(@NonNull com.airbnb.mvrx.MavericksState state) {
        // Arguments are evaluated left to right, so the cast is checked first and the providers
        // are then asked in the order listed.
        return new NewsCommentsListViewModel(
            (NewsCommentsListState) state,
            component.activityComponentImpl.appComponent.newsCommentDataSourceProvider.get(),
            component.activityComponentImpl.appComponent.postDaoProvider.get(),
            component.activityComponentImpl.appComponent.pushRestServiceProvider.get()
        );
    }
}
