package viewmodel

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import app.di.AppComponents

/**
 * Mavericks factory for [viewModelClass]: the app's component holds a [ViewModelCreator] for each
 * view model class, which builds it with its dependencies. The initial state is Mavericks' own
 * (the state's default constructor or fragment arguments).
 */
class ReflectionViewModelFactory<VM : MavericksViewModel<S>, S : MavericksState>(
    private val viewModelClass: Class<out VM>
) : MavericksViewModelFactory<VM, S> {

    @Suppress("UNCHECKED_CAST")
    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        val creator = AppComponents.from(viewModelContext.app()).activityComponent.viewModelCreators[viewModelClass]
            ?: throw IllegalStateException("No ViewModelCreator for ${viewModelClass.name}")
        return creator.create(state) as VM
    }
}
