package app.di;

import androidx.annotation.NonNull;

import app.data.contact.ContactDetailState;
import com.airbnb.mvrx.MavericksViewModel;
import de.miritra.mapp.contact.ContactDetailViewModel;
import viewmodel.ViewModelCreator;

/**
 * Creates ContactDetailViewModel backed by the contact repository.
 */
public class ContactDetailViewModelFactory implements ViewModelCreator {
    @NonNull
    public final AppComponent.ActivityComponentImpl component;

    public ContactDetailViewModelFactory(@NonNull AppComponent.ActivityComponentImpl component) {
        this.component = component;
    }

    /**
     * state must be a ContactDetailState, otherwise the cast throws ClassCastException.
     */
    @NonNull
    @Override
    public MavericksViewModel create(@NonNull k2.i_2 state) {
        return new ContactDetailViewModel(
            (ContactDetailState) state,
            component.activityComponentImpl.appComponent.contactRepositoryProvider.get()
        );
    }
}
