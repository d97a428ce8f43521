package de.miritra.mapp.auth

import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import app.password.ChangePasswordState
import app.password.ChangePasswordViewModel
import app.password.LogErrorConsumer
import app.password.LogoutErrorConsumer
import app.room.SwitchMapper

/**
 * Runs the password change through the view model's repositories, and the state's email picks the
 * path.
 */
class SubmitChangePassword(
    private val viewModel: ChangePasswordViewModel,
    private val oldPassword: String,
    private val newPassword: String
) : Function1<ChangePasswordState, Unit> {
    override fun invoke(state: ChangePasswordState) {
        // A local copy lets the null check smart-cast email for the call.
        val email = state.email
        if (email != null) {
            // With a known email, sync and refresh the session after the password change
            val obs = viewModel.repository.changePassword(
                    email,
                    oldPassword,
                    newPassword
            )
            .c(
                    ra.k_2(viewModel.syncRepository.sync()).g(LogErrorConsumer.plain)
                            .c(SingleFlatMapCompletable(viewModel.clientRepository.observe().j(), SwitchMapper(viewModel)))
                            .g(LogoutErrorConsumer.plain)
            )
            .o(true)

            // The Boolean differs by branch: true is used here, false without email.
            viewModel.execute(
                    obs,
                    UpdateChangePasswordAsync
            )
        } else {
            // This path also hands newPassword to the chat session repository.
            val obs = viewModel.repository
                    .changePasswordWithoutEmail(oldPassword, newPassword)
                    .c(viewModel.chatSessionRepository.updatePassword(newPassword))
                    .o(false)

            viewModel.execute(
                    obs,
                    UpdateChangePasswordAsyncFallback
            )
        }
    }
}
