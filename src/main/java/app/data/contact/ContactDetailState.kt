/*
 * Screen state for one contact, keyed by UUID; the String constructor parses the id and throws
 * IllegalArgumentException if it is malformed.
 */
package app.data.contact

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import de.miritra.mapp.contact.Contact
import java.util.UUID

data class ContactDetailState(
    val id: UUID,
    val contact: Async<Contact> = Uninitialized,
) : MavericksState {
    constructor(idString: String) : this(UUID.fromString(idString))
}
