/*
 * Builds Mavericks view models through per-class creators taken from the activity component, and
 * makes their initial state by reflection.
 */
package viewmodel

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import app.di.AppComponents

/**
 * Mavericks factory for [viewModelClass]: the app's component holds a [ViewModelCreator] for each
 * view model class, which builds it with its dependencies. The initial state is made by reflection,
 * as Mavericks does: the state class is the view model constructor's first parameter, built from
 * the fragment's arguments when it has a constructor for them, else from its defaults.
 */
class ReflectionViewModelFactory<VM : MavericksViewModel<S>, S : MavericksState>(
    private val viewModelClass: Class<out VM>
) : MavericksViewModelFactory<VM, S> {

    @Suppress("UNCHECKED_CAST")
    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        // The lookup is by the exact class passed in, so a class without a registered creator
        // fails with its name in the message.
        val creator = AppComponents.from(viewModelContext.app()).activityComponent.viewModelCreators[viewModelClass]
            ?: throw IllegalStateException("No ViewModelCreator for ${viewModelClass.name}")
        return creator.create(state) as VM
    }

    @Suppress("UNCHECKED_CAST")
    override fun initialState(viewModelContext: ViewModelContext): S {
        // The state type is the first constructor's first parameter type, so a view model must
        // take its state first.
        val stateClass = viewModelClass.constructors.first().parameterTypes.first() as Class<S>
        val args = viewModelContext.args
        if (args != null) {
            // A one-argument constructor that accepts the args object is used first; with none, or
            // with null args, the no-argument constructor is used.
            stateClass.constructors.firstOrNull { it.parameterTypes.size == 1 && it.parameterTypes[0].isInstance(args) }
                ?.let { return it.newInstance(args) as S }
        }
        return stateClass.getConstructor().newInstance()
    }
}
