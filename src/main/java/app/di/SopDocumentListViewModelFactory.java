/*
 * Creates the SOP document list view model from its state, the static content DAO, the file
 * downloader provider and the push REST service, all reached through the stored activity
 * component.
 */
package app.di;

import androidx.annotation.NonNull;

import app.sops.ui.SopDocumentListState;
import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.sops.SopDocumentListViewModel;
import viewmodel.ViewModelCreator;

public class SopDocumentListViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponents.ActivityComponentImpl component;

    public SopDocumentListViewModelFactory(@NonNull AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @NonNull
    @Override
    public MavericksViewModel create(@NonNull com.airbnb.mvrx.MavericksState state) {
        // Unlike the other arguments, fileDownloaderProvider is passed itself, without get, so the
        // view model receives the provider rather than a downloader instance.
        return new SopDocumentListViewModel(
            (SopDocumentListState) state,
            component.activityComponentImpl.appComponent.staticContentDaoProvider.get(),
            component.activityComponentImpl.appComponent.fileDownloaderProvider,
            component.activityComponentImpl.appComponent.pushRestServiceProvider.get()
        );
    }
}
