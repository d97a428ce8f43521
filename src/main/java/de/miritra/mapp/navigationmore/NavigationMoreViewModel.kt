/*
 * Holds the "more" list state, filled from the observed client mapped into navigation items.
 */
package de.miritra.mapp.navigationmore

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import viewmodel.ReflectionViewModelFactory
import mapper.Mappers
import navigation.NavigationMoreArgs
import client.ClientRepository

class NavigationMoreViewModel(
    state: NavigationMoreArgs,
    clientRepository: ClientRepository
) : BaseMvRxViewModel<NavigationMoreArgs>(state) {

    init {
        // execute wraps each emission in an Async, so the state's items go Loading, then Success
        // or Fail, replacing the whole state each time.
        clientRepository.observeClient()
            .map(Mappers.NAVIGATION_MORE_ITEMS)
            .execute {
                NavigationMoreArgs(it)
            }
    }

    /**
     * Mavericks builds this view model through the reflection-based factory.
     */
    companion object ViewModelFactory :
        MavericksViewModelFactory<NavigationMoreViewModel, NavigationMoreArgs> by ReflectionViewModelFactory<NavigationMoreViewModel, NavigationMoreArgs>(
            NavigationMoreViewModel::class.java
        )
}
