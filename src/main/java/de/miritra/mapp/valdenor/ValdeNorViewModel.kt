package de.miritra.mapp.valdenor

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import app.valdenor.ValdeNorState
import app.valdenor.FileUploader2
import app.valdenor.PictureStorage
import mb.a_2
import oa.c_2
import pictures.ClearPictureTask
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
     * On clearing, hands a ClearPictureTask for the current name to c_2, then still calls
     * super.onCleared().
     */
    override fun onCleared() {
        withState {
            c_2(ClearPictureTask(it.name, pictureUtils)).n(a_2.c)
        }.also {
            super.onCleared()
        }
    }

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
