package de.miritra.mapp.news

import app.password.AuthRepository
import client.ClientRepository
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import newscomments.ui.NewsCommentsRepository
import de.miritra.mapp.core.FileDownloader
import javax.inject.Provider
import java.util.UUID
import news.NewsDetailState
import news.NewsRepository
import app.survey.SurveyRepository
import de.miritra.mapp.survey.SurveyAnswers
import viewmodel.ReflectionViewModelFactory

/**
 * All six loads in init key on state.id and each writes its own state field, so they can finish in
 * any order.
 */
class NewsDetailViewModel(
    state: NewsDetailState,
    private val repository: NewsRepository,
    private val downloadUtils: Provider<FileDownloader>,
    private val surveyRepository: SurveyRepository,
    newsCommentsRepository: NewsCommentsRepository,
    private val authRepository: AuthRepository,
    clientRepository: ClientRepository
) : BaseMvRxViewModel<NewsDetailState>(state) {

    init {
        repository.getNewsDetails(state.id).execute { copy(news = it) }
        repository.getDocuments(state.id).execute { copy(documents = it) }
        surveyRepository.getSurveyWithQuestions(state.id).execute { copy(survey = it) }
        clientRepository.clientModules().execute { copy(clientModules = it) }
        repository.isLiked(state.id).execute { copy(isLiked = it) }
        newsCommentsRepository.getComments(state.id).execute { copy(visibleComments = it) }
    }

    fun confirmDocumentDownload(id: UUID) {
        // ActionRunnable runs only once downloadDocument completes; its result itself goes to
        // documentDownload.
        repository.downloadDocument(id).doOnComplete(OpenDocumentAction(this, id))
            .execute { copy(documentDownload = it) }
    }

    fun downloadDocument(id: UUID) {
        // On a metered connection nothing is downloaded here; only the document's size, paired with
        // the id and DEFAULT_FLAG, is published to downloadedDocument.
        if (downloadUtils.get().isNetworkMetered()) {
            repository.getDocumentSize(id).map(DocumentRequestMapper(id))
                .execute { copy(documentRequest = it) }
        } else {
            confirmDocumentDownload(id)
        }
    }

    fun checkIfNewsExist() {
        withState { state ->
            repository.newsExists(state.id).execute { copy(newsExist = it) }
        }
    }

    fun deleteNewsLiked() {
        withState { state ->
            setState { copy(markAsLiked = Uninitialized) }
            repository.deleteNews(state.id)
        }
    }

    fun downloadVideo() {
        withState { state ->
            repository.downloadVideo(state.id).execute { copy(videoDownload = it) }
        }
    }

    fun likeNews() {
        withState { state ->
            repository.likeNews(state.id).execute { copy(markAsLiked = it) }
        }
    }

    fun loadVideo() {
        withState { state ->
            // Errors are not handled here; only the success value is consumed.
            repository.getVideoState(state.id)
                .subscribe(VideoStateCallback(this, state))
                .disposeOnClear()
        }
    }

    /**
     * The result is not kept in state; the subscription is disposed when the view model is
     * cleared.
     */
    fun markAsRead() {
        withState { state ->
            repository
                .markNewsRead(state.id)
                .toObservable<Any>()
                .subscribe()
                .disposeOnClear()
        }
    }

    /** Opens the downloaded document with the given id; the file goes to openDocument. */
    fun openDocument(id: UUID) {
        repository.getDocumentFile(id).execute(OpenDocument)
    }

    /**
     * Sends the answers and, once they are accepted, records the vote so the survey shows as
     * answered. The outcome goes to surveySend.
     */
    fun sendSurveyAnswers(answers: SurveyAnswers) {
        surveyRepository.submitAnswers(answers)
            .andThen(surveyRepository.vote(answers.survey))
            .execute(SendSurveyAnswers)
    }

    /** Offers the video download: videoRequest gets the video size so it can be confirmed. */
    internal fun requestVideoDownload(state: NewsDetailState) {
        setState(LoadVideoLoading)
        setState(LoadVideoSuccess(state))
    }

    // Looked up by Mavericks to build the view model and its initial state.
    companion object : MavericksViewModelFactory<NewsDetailViewModel, NewsDetailState> {
        /**
         * Second value of the pair built by IdPairMapper in downloadDocument.
         */
        const val DEFAULT_FLAG = 0

        /**
         * Both create and initialState delegate to this one reflective factory.
         */
        val reflectionFactory =
            ReflectionViewModelFactory(NewsDetailViewModel::class.java)

        override fun create(
            viewModelContext: ViewModelContext, state: NewsDetailState
        ): NewsDetailViewModel {
            return reflectionFactory.create(viewModelContext, state)
        }

        override fun initialState(viewModelContext: ViewModelContext): NewsDetailState? {
            return reflectionFactory.initialState(viewModelContext)
        }
    }

    /** setState for the merged Java callbacks (setState itself is protected). */
    fun applyState(reducer: (NewsDetailState) -> NewsDetailState) = setState(reducer)
}
