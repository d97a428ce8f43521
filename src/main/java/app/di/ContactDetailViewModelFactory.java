/*
 * Creates the contact detail view model for a given state, handing it the contact repository from
 * the app component reached through the stored activity component.
 */
package app.di;

import androidx.annotation.NonNull;

import app.data.contact.ContactDetailState;
import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.contact.ContactDetailViewModel;
import viewmodel.ViewModelCreator;

public class ContactDetailViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponents.ActivityComponentImpl component;

    public ContactDetailViewModelFactory(@NonNull AppComponents.ActivityComponentImpl component) {
        this.component = component;
    }

    @NonNull
    @Override
    public MavericksViewModel create(@NonNull com.airbnb.mvrx.MavericksState state) {
        // Only the repository is injected, and the cast requires a ContactDetailState.
        return new ContactDetailViewModel(
            (ContactDetailState) state,
            component.activityComponentImpl.appComponent.contactRepositoryProvider.get()
        );
    }
}
