package app.data.contact

import app.mvrx.Async
import app.mvrx.MavericksState
import app.mvrx.Uninitialized
import de.miritra.mapp.contact.Contact

/**
 * Contact loading and refresh are tracked as separate async states.
 */
data class ContactListState(
    val contacts: Async<List<Contact>> = Uninitialized,
    val refresh: Async<Unit> = Uninitialized,
) : MavericksState
