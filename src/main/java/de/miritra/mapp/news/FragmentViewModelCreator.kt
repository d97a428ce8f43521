/*
 * Creates the fragment-scoped NewsDetailState view model. When invoked with a Mavericks state
 * factory, it builds a FragmentViewModelContext from the fragment's activity, its arguments and
 * the fragment itself. It then asks MavericksViewModelProvider for the instance keyed by
 * keyClass's binary class name, creating one if none exists.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)
package de.miritra.mapp.news

import androidx.fragment.app.Fragment
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModelProvider
import kotlin.reflect.KClass
import news.NewsDetailState

class FragmentViewModelCreator constructor(
    val fragment: Fragment,
    val viewModelClass: KClass<MavericksViewModel<NewsDetailState>>,
    val keyClass: KClass<*>
) : (MavericksStateFactory<MavericksViewModel<NewsDetailState>, NewsDetailState>) -> MavericksViewModel<NewsDetailState> {
    override fun invoke(stateFactory: MavericksStateFactory<MavericksViewModel<NewsDetailState>, NewsDetailState>): MavericksViewModel<NewsDetailState> {
        val plus: Class<MavericksViewModel<NewsDetailState>> = viewModelClass.java
        val fragmentViewModelContext: FragmentViewModelContext = FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment)
        // The key is Class.getName, so a nested class yields a name with a dollar sign, such as
        // a.B$C.
        return MavericksViewModelProvider.get(plus, NewsDetailState::class.java, fragmentViewModelContext, keyClass.java.name, false, stateFactory)
    }
}
