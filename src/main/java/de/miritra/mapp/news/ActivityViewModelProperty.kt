package de.miritra.mapp.news

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import app.mvrx.g_2
import app.mvrx.h_2
import app.mvrx.j_2
import app.main.MainState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

// Delegate provider for the activity-scoped view model.
class ActivityViewModelProperty constructor(
    val viewModelClass: KClass<MavericksViewModel<MainState>>,
    val keyFactory: () -> String,
    existingViewModel: Boolean,
    val stateFactory: (j_2<MavericksViewModel<MainState>, MainState>) -> MavericksViewModel<MainState>
) : h_2<Any?, MavericksViewModel<MainState>>() {
    /**
     * Only valid on Fragment properties; any other receiver fails the cast. The key is read
     * through ActivityViewModelKeyLambda, so keyFactory runs only when that lambda is invoked.
     */
    override fun a(thisRef: Any?, property: KProperty<*>): Lazy<MavericksViewModel<MainState>> {
        val fragment: Fragment = thisRef as Fragment
        return g_2.a.a(fragment, property, viewModelClass, ActivityViewModelKeyLambda(this), MainState::class, false, stateFactory)
    }
}
