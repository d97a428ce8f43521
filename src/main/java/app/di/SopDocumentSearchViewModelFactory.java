/*
 * Creates the SOP document search view model, giving it the cast state, the static content DAO and
 * the file downloader provider from the app component.
 */
package app.di;

import androidx.annotation.NonNull;

import app.sops.ui.SopDocumentSearchState;
import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.sops.SopDocumentSearchViewModel;
import viewmodel.ViewModelCreator;

public class SopDocumentSearchViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponents.ActivityComponentImpl component;

    public SopDocumentSearchViewModelFactory(@NonNull AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @NonNull
    @Override
    public MavericksViewModel create(@NonNull com.airbnb.mvrx.MavericksState state) {
        // The file downloader is handed over as its provider and not as the result of get, while
        // the DAO is resolved here.
        return new SopDocumentSearchViewModel(
            (SopDocumentSearchState) state,
            component.activityComponentImpl.appComponent.staticContentDaoProvider.get(),
            component.activityComponentImpl.appComponent.fileDownloaderProvider
        );
    }
}
