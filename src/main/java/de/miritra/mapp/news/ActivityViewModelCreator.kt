/*
 * Creates the activity-scoped MainState view model for a fragment. When invoked with a Mavericks
 * state factory, it wraps the fragment's activity and arguments in an ActivityViewModelContext. It
 * then asks MavericksViewModelProvider for the instance stored under the key from keyFactory,
 * creating one when none exists.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)
package de.miritra.mapp.news

import androidx.fragment.app.Fragment
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModelProvider
import app.main.MainState
import kotlin.reflect.KClass

class ActivityViewModelCreator constructor(
    val fragment: Fragment,
    val viewModelClass: KClass<MavericksViewModel<MainState>>,
    val keyFactory: () -> String
) : (MavericksStateFactory<MavericksViewModel<MainState>, MainState>) -> MavericksViewModel<MainState> {
    override fun invoke(stateFactory: MavericksStateFactory<MavericksViewModel<MainState>, MainState>): MavericksViewModel<MainState> {
        val plus: Class<MavericksViewModel<MainState>> = viewModelClass.java
        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // must only run while it is attached.
        val activityViewModelContext: ActivityViewModelContext = ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider())
        return MavericksViewModelProvider.get(plus, MainState::class.java, activityViewModelContext, keyFactory.invoke(), false, stateFactory)
    }
}
