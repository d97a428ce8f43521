/*
 * Screen state with the contact list load and a separate refresh request, both starting
 * Uninitialized.
 */
package app.data.contact

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import de.miritra.mapp.contact.Contact

data class ContactListState(
    val contacts: Async<List<Contact>> = Uninitialized,
    val refresh: Async<Unit> = Uninitialized,
) : MavericksState
