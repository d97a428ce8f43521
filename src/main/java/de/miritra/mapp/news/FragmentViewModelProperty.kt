package de.miritra.mapp.news

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import app.mvrx.g_2
import app.mvrx.h_2
import app.mvrx.j_2
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import news.NewsDetailState

// Delegate provider for the fragment-scoped view model.
class FragmentViewModelProperty constructor(
    val viewModelClass: KClass<MavericksViewModel<NewsDetailState>>,
    existingViewModel: Boolean,
    val stateFactory: (j_2<MavericksViewModel<NewsDetailState>, NewsDetailState>) -> MavericksViewModel<NewsDetailState>,
    val keyClass: KClass<*>
) : h_2<Any?, MavericksViewModel<NewsDetailState>>() {
    /**
     * Only valid on Fragment properties; any other receiver fails the cast. The key is keyClass's
     * JVM name, so properties sharing a keyClass share one key.
     */
    override fun a(thisRef: Any?, property: KProperty<*>): Lazy<MavericksViewModel<NewsDetailState>> {
        val fragment: Fragment = thisRef as Fragment
        return g_2.a.a(fragment, property, viewModelClass, FragmentViewModelKey(this), NewsDetailState::class, false, stateFactory)
    }
}
