/*
 * Creates the contact list view model from its state, the contact repository and the push REST
 * service, each fetched from app component providers when create runs.
 */
package app.di;

import androidx.annotation.NonNull;

import app.data.contact.ContactListState;
import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.contact.ContactListViewModel;
import viewmodel.ViewModelCreator;

public class ContactListViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponents.ActivityComponentImpl component;

    public ContactListViewModelFactory(@NonNull AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @NonNull
    @Override
    public MavericksViewModel create(@NonNull com.airbnb.mvrx.MavericksState state) {
        // The state must be a ContactListState; otherwise the cast throws before any provider is
        // asked, since arguments are evaluated left to right.
        return new ContactListViewModel(
            (ContactListState) state,
            component.activityComponentImpl.appComponent.contactRepositoryProvider.get(),
            component.activityComponentImpl.appComponent.pushRestServiceProvider.get()
        );
    }
}
