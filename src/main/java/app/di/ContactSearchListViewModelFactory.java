/*
 * Creates the contact search list view model, giving it the cast state and the contact repository
 * read from the app component behind the stored activity component.
 */
package app.di;

import androidx.annotation.NonNull;

import app.data.contact.ContactSearchListState;
import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.contact.ContactSearchListViewModel;
import viewmodel.ViewModelCreator;

public class ContactSearchListViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponents.ActivityComponentImpl component;

    public ContactSearchListViewModelFactory(@NonNull AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @NonNull
    @Override
    public MavericksViewModel create(@NonNull com.airbnb.mvrx.MavericksState state) {
        // Uses the same contactRepositoryProvider field as the contact list and contact detail
        // factories; the state must be a ContactSearchListState.
        return new ContactSearchListViewModel(
            (ContactSearchListState) state,
            component.activityComponentImpl.appComponent.contactRepositoryProvider.get()
        );
    }
}
