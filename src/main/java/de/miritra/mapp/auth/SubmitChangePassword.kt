/*
 * Runs a password change through the view model's repositories and feeds each Async result into
 * the state's change field. When the state has an email, it changes the password, syncs, takes the
 * first theme value and flat-maps it through SwitchMapper, and then emits true. Otherwise it
 * changes the password without an email, refreshes the chat token with the new password, and then
 * emits false.
 */
package de.miritra.mapp.auth

import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable
import app.password.ChangePasswordState
import app.password.ChangePasswordViewModel
import app.password.LogErrorConsumer
import app.password.LogoutErrorConsumer
import app.room.SwitchMapper

class SubmitChangePassword(
    private val viewModel: ChangePasswordViewModel,
    private val oldPassword: String,
    private val newPassword: String
) : Function1<ChangePasswordState, Unit> {
    override fun invoke(state: ChangePasswordState) {
        val email = state.email
        // A sync error is logged and still fails the chain, and the logout consumer also sees it.
        // An error from changePassword itself reaches neither consumer.
        if (email != null) {
            // With a known email, sync and refresh the session after the password change
            val obs = viewModel.repository.changePassword(
                    email,
                    oldPassword,
                    newPassword
            )
            .andThen(
                    ObservableIgnoreElementsCompletable(viewModel.syncRepository.sync()).doOnError(LogErrorConsumer.plain)
                            .andThen(SingleFlatMapCompletable(viewModel.clientRepository.observeTheme().firstOrError(), SwitchMapper(viewModel) as io.reactivex.functions.Function<Int, io.reactivex.CompletableSource>))
                            .doOnError(LogoutErrorConsumer.plain)
            )
            .toSingleDefault(true)

            // execute subscribes and turns Loading, Success or Fail into state through the given
            // reducer.
            with(viewModel) { obs.execute(
                    UpdateChangePasswordAsync
            ) }
        } else {
            // andThen starts the token refresh only after the change completes, so a failure in
            // either step ends as Fail.
            val obs = viewModel.repository
                    .changePasswordWithoutEmail(oldPassword, newPassword)
                    .andThen(viewModel.chatSessionRepository.refreshToken(newPassword))
                    .toSingleDefault(false)

            with(viewModel) { obs.execute(
                    UpdateChangePasswordAsyncFallback
            ) }
        }
    }
}
