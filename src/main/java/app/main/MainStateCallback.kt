/*
 * Adapts two MainViewModel calls to RxJava's Action so they can be passed where a completion
 * callback is expected, with the kind fixed at construction.
 */
package app.main

import de.miritra.mapp.main.MainViewModel
import io.reactivex.functions.Action

/**
 * The main view model's actions, picked by kind: 0 ends a sync (the sync state is reset), 1 runs
 * after the logout and clears the preferences.
 */
class MainStateCallback(private val viewModel: MainViewModel, private val kind: Int) : Action {
    override fun run() {
        // Any kind other than 0 clears the preferences.
        when (kind) {
            0 -> viewModel.resetSync()
            else -> viewModel.clearPreferences()
        }
    }
}
