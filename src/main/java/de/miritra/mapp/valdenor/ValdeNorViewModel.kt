package de.miritra.mapp.valdenor

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import app.valdenor.ValdeNorState
import app.valdenor.FileUploader2
import app.valdenor.PictureStorage
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.operators.completable.CompletableFromAction
import pictures.ClearPictureTask
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import viewmodel.ReflectionViewModelFactory

class ValdeNorViewModel(
    state: ValdeNorState,
    val repository: FileUploader2,
    val pictureUtils: PictureStorage
) :
    BaseMvRxViewModel<ValdeNorState>(state) {
    /**
     * If a picture for this note's name is already on disk, state starts with it as Success, so it
     * can be sent without taking a new one.
     */
    init {
        if (pictureUtils.getFile(state.name).exists()) {
            setState { copy(picture = Success(pictureUtils.getFile(name))) }
        }
    }

    /**
     * On clearing, deletes the picture of the current name on Schedulers.io() through a
     * ClearPictureTask, then still calls super.onCleared().
     */
    override fun onCleared() {
        // Read at once: a withState block queued now would be dropped once super.onCleared()
        // cancels the view model's scope.
        com.airbnb.mvrx.withState(this) {
            CompletableFromAction(ClearPictureTask(it.name, pictureUtils)).subscribeOn(Schedulers.io()).subscribe()
        }.also {
            super.onCleared()
        }
    }

    /** Applies a reducer of this screen, such as AddPictureLoading, from the screen's listeners. */
    fun applyState(reducer: (ValdeNorState) -> ValdeNorState) = setState(reducer)

    /** Sends the picture of the current state, see SendValdeNor. */
    fun sendValdeNor() = withState(SendValdeNor(this))

    /** Runs the camera task for the reducers, which can't call the inherited Single.execute. */
    @JvmName("executeTask")
    fun execute(task: Single<File>, reducer: (ValdeNorState, Async<File>) -> ValdeNorState) = task.execute(reducer)

    /** Runs the upload for the reducers, which can't call the inherited Completable.execute. */
    @JvmName("executeUpload")
    fun execute(upload: Completable, reducer: (ValdeNorState, Async<Unit>) -> ValdeNorState) = upload.execute(reducer)

    /**
     * Mavericks looks up the factory via the companion object; both methods delegate to
     * ReflectionViewModelFactory for this class.
     */
    companion object Factory : MavericksViewModelFactory<ValdeNorViewModel, ValdeNorState> {
        private val factory = ReflectionViewModelFactory(ValdeNorViewModel::class.java)

        override fun create(viewModelContext: ViewModelContext, state: ValdeNorState) =
            factory.create(viewModelContext, state)

        override fun initialState(viewModelContext: ViewModelContext) =
            factory.initialState(viewModelContext)
    }
}
