package app.di;

import androidx.annotation.NonNull;

import app.data.contact.ContactListState;
import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.contact.ContactListViewModel;
import viewmodel.ViewModelCreator;

/**
 * Creates ContactListViewModel with the contact repository and push REST service.
 */
public class ContactListViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponent.ActivityComponentImpl component;

    public ContactListViewModelFactory(@NonNull AppComponent.ActivityComponentImpl component) {
        this.component = component;
    }

    /**
     * state must be a ContactListState, otherwise the cast throws ClassCastException.
     */
    @NonNull
    @Override
    public MavericksViewModel create(@NonNull k2.i_2 state) {
        return new ContactListViewModel(
            (ContactListState) state,
            component.activityComponentImpl.appComponent.contactRepositoryProvider.get(),
            component.activityComponentImpl.appComponent.pushRestServiceProvider.get()
        );
    }
}
