/*
 * Routes RxJava results from the available-users streams to one AvailableUsersViewModel, with the
 * int passed to the constructor choosing the handler. Kind 0 reports a filter error, kind 1
 * reports a finished refresh, and any other kind reports a refresh error.
 */
package timetrack;

import io.reactivex.functions.Consumer;

import com.airbnb.mvrx.MavericksViewModel;

import de.miritra.mapp.timetrack.AvailableUsersViewModel;

import java.util.List;

/**
 * Shared callback for the available-users view model; {@code kind} selects which result it handles.
 */
public final class AvailableUsersCallback implements Consumer {
    public final int kind;
    public final AvailableUsersViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AvailableUsersViewModel viewModel = this.viewModel;
                // For kind 0 and every kind other than 1 the value must be a Throwable, otherwise
                // the cast throws ClassCastException.
                Throwable throwable = (Throwable) obj;
                viewModel.onFilterFailed(throwable);
                return;
            case 1:
                AvailableUsersViewModel viewModel2 = this.viewModel;
                List it = (List) obj;
                // The received list is not passed on; only the fact of success is reported.
                viewModel2.onRefreshSucceeded();
                return;
            default:
                AvailableUsersViewModel viewModel3 = this.viewModel;
                Throwable throwable2 = (Throwable) obj;
                viewModel3.onRefreshFailed(throwable2);
                return;
        }
    }

    public AvailableUsersCallback(AvailableUsersViewModel availableUsersViewModel, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.viewModel = availableUsersViewModel;
                return;
            default:
                this.viewModel = availableUsersViewModel;
                return;
        }
    }
}
