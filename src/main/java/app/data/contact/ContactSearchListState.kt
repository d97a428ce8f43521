/*
 * Search screen state; @PersistState keeps the query across state restoration, while contacts
 * start Uninitialized again.
 */
package app.data.contact

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.PersistState
import com.airbnb.mvrx.Uninitialized
import de.miritra.mapp.contact.Contact

data class ContactSearchListState(
    @PersistState val query: String = "",
    val contacts: Async<List<Contact>> = Uninitialized,
) : MavericksState
