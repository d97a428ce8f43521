/*
 * Keeps a Mavericks view model inside an AndroidX ViewModel so the lifecycle's clearing callback
 * reaches it; the held reference never changes.
 */
package app.mvrx;

import androidx.lifecycle.ViewModel;

import com.airbnb.mvrx.MavericksViewModel;

import com.airbnb.mvrx.MavericksState;

public final class ViewModelHolder<VM extends MavericksViewModel<S>, S extends MavericksState> extends ViewModel {

    public final VM viewModel;

    public ViewModelHolder(VM initialViewModel) {
        viewModel = initialViewModel;
    }

    // Passes the callback on to the held view model.
    @Override
    public void onCleared() {
        viewModel.onCleared();
    }
}
