/*
 * Runs a ChatCallable for the state's name on the io scheduler and flat-maps its result through
 * ActionFunction into a Single<File>. The view model's execute then feeds each Async stage to
 * OnCameraSuccessResult.
 */
package de.miritra.mapp.valdenor

import app.valdenor.ValdeNorState
import app.room.ActionFunction
import app.room.ChatCallable
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers

class OnCameraSuccess(private val model: ValdeNorViewModel) : (ValdeNorState) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: ValdeNorState) {
        model.execute(
            SingleFromCallable(ChatCallable(model.pictureUtils, state.name)).subscribeOn(Schedulers.io()).flatMap(ActionFunction(model, state) as io.reactivex.functions.Function<Any, io.reactivex.Single<java.io.File>>),
            OnCameraSuccessResult
        )
    }
}
