/*
 * Supplies the lazy delegate for a MainState view model property on NewsListFragment.
 * provideDelegate hands the class, a key lambda and the creator function to the Mavericks delegate
 * factory, which builds the view model on first read.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)
package de.miritra.mapp.news

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import app.main.MainState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

// Delegate provider for the activity-scoped view model.
class ActivityViewModelProperty constructor(
    val viewModelClass: KClass<MavericksViewModel<MainState>>,
    val keyFactory: () -> String,
    existingViewModel: Boolean,
    val stateFactory: (MavericksStateFactory<MavericksViewModel<MainState>, MainState>) -> MavericksViewModel<MainState>
) : MavericksDelegateProvider<Any?, MavericksViewModel<MainState>>() {
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): Lazy<MavericksViewModel<MainState>> {
        // A property owned by any other class, or a null owner, fails this cast when the delegate
        // is provided.
        val fragment: NewsListFragment = thisRef as NewsListFragment
        // The key lambda reads this.keyFactory each time it is called.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(fragment, property, viewModelClass, ActivityViewModelKeyLambda(this), MainState::class, false, stateFactory)
    }
}
