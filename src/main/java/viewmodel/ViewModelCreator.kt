/*
 * There is one creator per view model class; the factory finds it by class and casts what it
 * returns.
 */
package viewmodel

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel

/** Creates one kind of view model for its initial [state], with the dependencies it needs. */
interface ViewModelCreator {
    fun create(state: MavericksState): MavericksViewModel<*>
}
