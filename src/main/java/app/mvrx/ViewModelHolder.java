package app.mvrx;

import androidx.lifecycle.d0_2;

import com.airbnb.mvrx.MavericksViewModel;

import app.mvrx.i_2;

/**
 * Holds one view model and forwards the a() callback to it.
 */
public final class ViewModelHolder<VM extends MavericksViewModel<S>, S extends i_2> extends d0_2 {

    /**
     * Final, so every callback reaches the view model given to the constructor.
     */
    public final VM viewModel;

    public ViewModelHolder(VM initialViewModel) {
        viewModel = initialViewModel;
    }

    // Passes the callback on to the held view model.
    @Override
    public void a() {
        viewModel.i();
    }
}
