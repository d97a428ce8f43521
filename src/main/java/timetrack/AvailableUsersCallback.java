package timetrack;

import io.reactivex.functions.Consumer;

import com.airbnb.mvrx.MavericksViewModel;

import de.miritra.mapp.timetrack.AvailableUsersViewModel;
import de.miritra.mapp.timetrack.AvailableUsersViewModel$refreshUsers$2$1$1;
import de.miritra.mapp.timetrack.AvailableUsersViewModel$refreshUsers$2$2$1;
import de.miritra.mapp.timetrack.AvailableUsersViewModel$setFilter$3$1;

import java.util.List;

/**
 * Shared callback for the available-users view model; {@code kind} selects which result it handles.
 */
public final class AvailableUsersCallback implements Consumer {
    public final int kind;
    public final AvailableUsersViewModel viewModel;

    /**
     * obj must match kind: a Throwable for kind 0 and for any kind other than 0 or 1, a List for
     * kind 1. Any other pairing fails the cast with ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MavericksViewModel viewModel = this.viewModel;
                Throwable throwable = (Throwable) obj;
                viewModel.k(new AvailableUsersViewModel$setFilter$3$1(throwable));
                return;
            case 1:
                MavericksViewModel viewModel2 = this.viewModel;
                List it = (List) obj;
                // The list's contents do not shape the action; the same shared instance is passed
                // for every result.
                AvailableUsersViewModel$refreshUsers$2$1$1 action = AvailableUsersViewModel$refreshUsers$2$1$1.INSTANCE;
                viewModel2.k(action);
                return;
            default:
                MavericksViewModel viewModel3 = this.viewModel;
                Throwable throwable2 = (Throwable) obj;
                // A new action is built for each error so that it carries this throwable.
                AvailableUsersViewModel$refreshUsers$2$2$1 action2 = new AvailableUsersViewModel$refreshUsers$2$2$1(throwable2);
                viewModel3.k(action2);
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
