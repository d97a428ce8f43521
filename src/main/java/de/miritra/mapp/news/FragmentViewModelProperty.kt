/*
 * Supplies the lazy delegate for a NewsDetailState view model property on NewsDetailFragment. The
 * Mavericks delegate factory receives the class, a key derived from keyClass and the creator
 * function, and builds the view model on first read.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)
package de.miritra.mapp.news

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import news.NewsDetailState

// Delegate provider for the fragment-scoped view model.
class FragmentViewModelProperty constructor(
    val viewModelClass: KClass<MavericksViewModel<NewsDetailState>>,
    existingViewModel: Boolean,
    val stateFactory: (MavericksStateFactory<MavericksViewModel<NewsDetailState>, NewsDetailState>) -> MavericksViewModel<NewsDetailState>,
    val keyClass: KClass<*>
) : MavericksDelegateProvider<Any?, MavericksViewModel<NewsDetailState>>() {
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): Lazy<MavericksViewModel<NewsDetailState>> {
        // A property owned by any other class fails this cast when the delegate is provided, not
        // when it is read.
        val fragment: NewsDetailFragment = thisRef as NewsDetailFragment
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(fragment, property, viewModelClass, FragmentViewModelKey(this), NewsDetailState::class, false, stateFactory)
    }
}
