/*
 * Reducer that ignores the old state and wraps the new send result in a fresh HelpFormState.
 */
package de.miritra.mapp.help

import com.airbnb.mvrx.Async
import app.help.HelpFormState

object HelpFormViewModelSendHelpForm2 : Function2<HelpFormState, Async<Unit>, HelpFormState> {
  override fun invoke(
    oldState: HelpFormState,
    it: Async<Unit>
  ) = HelpFormState(it)
}
