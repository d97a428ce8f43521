/*
 * Shows one news item and reacts to the results of its view model. onCreate registers one-shot
 * handlers for the async results: like, existence check, survey send, and the document and video
 * requests and downloads. onViewCreated starts the read mark and the existence check and wires the
 * play and like buttons. invalidate then redraws the screen from the whole NewsDetailState on each
 * change. Documents are rebuilt on every render, but the survey views are built only when the
 * survey changes, so checked answers survive redraws; their radio groups are kept in the public
 * surveyScaleGroups.
 */
package de.miritra.mapp.news

import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.text.format.Formatter
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.model.openFile
import app.model.showSnackbarFromResource
import app.survey.SurveyWithQuestions
import base.BaseBindingFragment
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import de.miritra.mapp.databinding.FragmentNewsDetailBinding
import de.miritra.mapp.databinding.ItemNewsDocumentImageBinding
import de.miritra.mapp.main.MainViewModel
import app.di.AppComponents
import app.ixrotor.PostClickListener2
import app.listeners.AuthorizationHeaderProvider
import com.bumptech.glide.load.model.GlideUrl
import de.miritra.staffice.R
import news.CommentsClickListener
import news.DocumentOpenClickListener
import news.NewsDetailState
import news.SurveyClickListener
import retrofit2.HttpException
import java.util.UUID

/**
 * One news item: header with category and date, image, text, video, documents, a survey to answer
 * (or a link to its results), likes and the comments. Opening it marks the news as read.
 */
class NewsDetailFragment :
    BaseBindingFragment<FragmentNewsDetailBinding>(NewsDetailBindingInflater),
    MavericksView {

    /**
     * Scoped to this fragment; its state gets the news id that newInstance stores under
     * "mavericks:arg".
     */
    val viewModel: NewsDetailViewModel by fragmentViewModel()

    /**
     * Shared with the host activity; used here only to run synchronize after a like succeeds.
     */
    private val activityViewModel: MainViewModel by activityViewModel()

    /** One group per survey question; the group's tag is the question id. */
    val surveyScaleGroups = mutableListOf<RadioGroup>()

    /** The survey the survey views were built for, so answers in progress are kept. */
    private var shownSurvey: SurveyWithQuestions? = null

    /**
     * Handlers go in onCreate rather than per view. uniqueOnly makes each one fire once per
     * distinct Async value, so a dialog, snackbar or navigation is not repeated when the view is
     * recreated and the state is delivered again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a failed like, deleteNewsLiked is called first. An HTTP 404 means the news no longer
        // exists on the server; every other error, including ones without an HTTP status, is shown
        // as a connection problem.
        viewModel.onAsync(NewsDetailState::markAsLiked, uniqueOnly(), onFail = { error ->
            viewModel.deleteNewsLiked()
            if (error is HttpException && error.code() == 404) {
                showSnackbarFromResource(R.string.title_news_not_exist)
            } else {
                showSnackbarFromResource(R.string.error_connection)
            }
        }, onSuccess = {
            // As the list does: the sync brings the new count to the detail and the list.
            activityViewModel.synchronize()
        })
        // Answers the check started in onViewCreated: false shows a message and pops the
        // activity's back stack, leaving this screen; a failed check shows nothing.
        viewModel.onAsync(NewsDetailState::newsExist, uniqueOnly(), onSuccess = { exists ->
            if (!exists) {
                showSnackbarFromResource(R.string.title_news_not_exist)
                requireActivity().supportFragmentManager.popBackStack()
            }
        })
        viewModel.onAsync(NewsDetailState::surveySend, uniqueOnly(), onFail = {
            showSnackbarFromResource(R.string.error_connection)
        })
        // The download starts only when the user confirms a dialog showing the byte size from
        // documentRequest as a short readable string; cancel only closes the dialog.
        viewModel.onAsync(NewsDetailState::documentRequest, uniqueOnly(), onSuccess = { (id, size) ->
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.document_download_title)
                .setMessage(getString(R.string.document_download_message, Formatter.formatShortFileSize(requireContext(), size)))
                .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.confirmDocumentDownload(id) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        })
        viewModel.onAsync(NewsDetailState::documentDownload, uniqueOnly(), onFail = {
            showSnackbarFromResource(R.string.error_file_download)
        })
        // A successful result may hold no document, in which case nothing opens; a failure shows
        // the same download error as documentDownload.
        viewModel.onAsync(NewsDetailState::openDocument, uniqueOnly(), onSuccess = { document ->
            if (document != null) {
                openFile(document.file, document.mimeType, null)
            }
        }, onFail = {
            showSnackbarFromResource(R.string.error_file_download)
        })
        // The video size arrives as an Int and is widened to Long for Formatter; downloadVideo
        // runs only on OK.
        viewModel.onAsync(NewsDetailState::videoRequest, uniqueOnly(), onSuccess = { size ->
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.news_detail_video_download_title)
                .setMessage(getString(R.string.news_detail_video_download_message, Formatter.formatShortFileSize(requireContext(), size.toLong())))
                .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.downloadVideo() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        })
        // Each progress update is a new Success value. Only the one with done set launches
        // VideoActivity with the file as the "file" extra; earlier ones only feed the progress bar
        // in invalidate.
        viewModel.onAsync(NewsDetailState::videoDownload, uniqueOnly(), onSuccess = { progress ->
            if (progress.done) {
                startActivity(Intent(requireContext(), VideoActivity::class.java).putExtra("file", progress.file))
            }
        }, onFail = {
            showSnackbarFromResource(R.string.error_file_download)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset per view: groups from a destroyed layout must not stay in surveyScaleGroups.
        // Clearing shownSurvey forces renderSurvey to run again, which for a null survey is what
        // hides the new surveyLayout.
        shownSurvey = null
        surveyScaleGroups.clear()
        // Both requests run on every view creation, including when the fragment returns from the
        // back stack.
        viewModel.markAsRead()
        viewModel.checkIfNewsExist()
        binding.play.setOnClickListener { viewModel.loadVideo() }
        binding.imageLike.setOnClickListener {
            // isLiked() is null until the like state has loaded. Only an explicit false starts a
            // like, so taps while loading or after liking do nothing.
            withState(viewModel) { state ->
                if (state.isLiked() == false) {
                    viewModel.likeNews()
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().setTitle(R.string.news_title)
    }

    /**
     * Mavericks calls this on each state change, so every view property is set in both branches of
     * its condition; a value set in only one branch would keep what an earlier state left.
     */
    override fun invalidate() = withState(viewModel) { state ->
        val news = state.news()
        binding.newsProgressView.visibility = if (news == null) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps newsView's layout space while the news loads.
        binding.newsView.visibility = if (news == null) View.INVISIBLE else View.VISIBLE
        if (news != null) {
            binding.textView.text = news.categoryName
            binding.date.text = DateUtils.getRelativeTimeSpanString(news.publishedAt.time)
            binding.title.text = news.headline
            binding.content.loadDataWithBaseURL(null, news.content, "text/html", "utf-8", null)
            Glide.with(this).load(news.categoryImage).into(binding.icon)
            // An empty image string hides the whole image block instead of asking Glide to load
            // nothing.
            if (news.image.isEmpty()) {
                binding.imagesLayout.visibility = View.GONE
            } else {
                binding.imagesLayout.visibility = View.VISIBLE
                Glide.with(this).load(news.image).into(binding.image)
            }
            binding.downloadView.visibility = if (news.hasVideo) View.VISIBLE else View.GONE
            binding.likeCount.text = news.likes.toString()
        }

        // Until the client modules load, the list is empty, so the like and comment controls stay
        // hidden; comments also need commentsEnabled on the news.
        val modules = state.clientModules() ?: emptyList()
        binding.imageLike.visibility = if ("news_likes" in modules) View.VISIBLE else View.GONE
        binding.likeCount.visibility = binding.imageLike.visibility
        binding.imageLike.setImageResource(if (state.isLiked() == true) R.drawable.ic_like_filled else R.drawable.ic_like)
        val comments = state.visibleComments()
        binding.comments.visibility =
            if ("news_comments" in modules && news?.commentsEnabled == true) View.VISIBLE else View.GONE
        binding.comments.setOnClickListener(CommentsClickListener(this, state, 0))
        // With 3 visible comments loaded, the label gets " (3)" appended; before they load there
        // is no suffix at all.
        binding.comments.text = getString(R.string.comments) + if (comments != null) " (${comments.size})" else ""

        val progress = state.videoDownload()
        // The bar shows only while a download is running; once it is done or absent, both size
        // texts are cleared too.
        if (progress != null && !progress.done) {
            binding.downloadProgress.visibility = View.VISIBLE
            binding.downloadProgress.max = 100
            // Percent uses Long arithmetic: 1_500_000 of 6_000_000 bytes gives 150_000_000 /
            // 6_000_000 = 25. An unknown length of 0 or less shows 0 and no total, avoiding a
            // division by zero.
            binding.downloadProgress.progress =
                if (progress.contentLength > 0) (progress.bytesRead * 100 / progress.contentLength).toInt() else 0
            binding.videoContentProgress.text = Formatter.formatShortFileSize(requireContext(), progress.bytesRead)
            binding.videoContentLength.text =
                if (progress.contentLength > 0) "/ " + Formatter.formatShortFileSize(requireContext(), progress.contentLength) else ""
        } else {
            binding.downloadProgress.visibility = View.GONE
            binding.videoContentProgress.text = ""
            binding.videoContentLength.text = ""
        }

        renderDocuments(state)
        val survey = state.survey
        // Only a successful survey result touches the survey views; while it reloads or fails, the
        // views built earlier stay, with their answers.
        if (survey is Success) {
            renderSurvey(survey())
        }
        // The shared progress bar covers both sending the survey and downloading a document.
        binding.progressBar.visibility =
            if (state.surveySend is com.airbnb.mvrx.Loading || state.documentDownload is com.airbnb.mvrx.Loading) View.VISIBLE else View.GONE
    }

    /**
     * Rebuilds the document views from scratch on every state change. Image documents become
     * thumbnails that open on click, and all others become text rows; the textView3 header hides
     * when there are none.
     */
    private fun renderDocuments(state: NewsDetailState) {
        val documents = state.documents() ?: emptyList()
        binding.textView3.visibility = if (documents.isEmpty()) View.GONE else View.VISIBLE
        binding.documentsLayout.removeAllViews()
        for (document in documents) {
            if (document.mimeType.startsWith("image/")) {
                // An image opens full screen, loaded with the user's credentials.
                val item = ItemNewsDocumentImageBinding.inflate(layoutInflater, binding.documentsLayout, false)
                // Credentials are read from the API interceptor for each image document and
                // attached to the Glide request; the same credentials go to the click listener.
                val credentials = AppComponents.from(requireContext()).apiInterceptorProvider.get().getCredentials()
                Glide.with(this).load(GlideUrl(document.download, AuthorizationHeaderProvider(credentials, 0))).into(item.image)
                item.image.setOnClickListener(PostClickListener2(this, document, credentials))
                binding.documentsLayout.addView(item.root)
                continue
            }
            val row = TextView(requireContext())
            // setPadding takes raw pixels, so this spacing does not scale with screen density.
            row.setPadding(0, 16, 0, 16)
            row.text = document.originalName + "  (" + Formatter.formatShortFileSize(requireContext(), document.size.toLong()) + ")"
            // A document already on disk shows no download icon; one still downloading is disabled
            // so a second click cannot start it again.
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (document.state == DocumentState.DOWNLOADED) 0 else R.drawable.ic_download, 0, 0, 0)
            row.isEnabled = document.state != DocumentState.DOWNLOADING
            row.setOnClickListener(DocumentOpenClickListener(document, this))
            binding.documentsLayout.addView(row)
        }
    }

    /** Builds the survey views when the survey first loads or changes. */
    private fun renderSurvey(survey: SurveyWithQuestions?) {
        // Compared with equals. An unchanged survey is skipped so checked radio buttons are kept,
        // but only while the layout still has children; an emptied layout for the same non-null
        // survey is rebuilt.
        if (survey == shownSurvey && (survey == null || binding.surveyLayout.childCount > 0)) {
            return
        }
        shownSurvey = survey
        surveyScaleGroups.clear()
        binding.surveyLayout.removeAllViews()
        if (survey == null) {
            binding.surveyLayout.visibility = View.GONE
            return
        }
        binding.surveyLayout.visibility = View.VISIBLE
        val context = requireContext()
        val title = TextView(context)
        title.text = survey.name
        title.setTextAppearance(com.google.android.material.R.style.TextAppearance_MaterialComponents_Subtitle1)
        binding.surveyLayout.addView(title)
        // After voting no questions are built, so surveyScaleGroups stays empty; the results
        // button appears only when showResult allows it.
        if (survey.voted) {
            if (survey.showResult) {
                val results = Button(context)
                results.setText(R.string.news_detail_survey_results)
                results.setOnClickListener(SurveyClickListener(this, survey, 1))
                binding.surveyLayout.addView(results)
            }
            return
        }
        // Sorted by position, so the list's own order does not matter.
        for (question in survey.questions.sortedBy { it.position }) {
            val questionText = TextView(context)
            questionText.text = question.question
            binding.surveyLayout.addView(questionText)
            if (question.choiceDescription.isNotEmpty()) {
                val description = TextView(context)
                description.text = question.choiceDescription
                binding.surveyLayout.addView(description)
            }
            val group = RadioGroup(context)
            group.orientation = LinearLayout.HORIZONTAL
            group.tag = question.id.toString()
            // The checked button's id is the answer sent for the question, 1 to maxChoiceNumber.
            for (choice in 1..question.maxChoiceNumber) {
                val button = RadioButton(context)
                // Ids repeat across groups, for example 1 to 5 in every group when maxChoiceNumber
                // is 5. Each RadioGroup tracks only its own buttons, so its checked id is that
                // question's choice. A maxChoiceNumber below 1 gives a group without buttons.
                button.id = choice
                button.text = choice.toString()
                group.addView(button)
            }
            surveyScaleGroups.add(group)
            binding.surveyLayout.addView(group)
        }
        val send = Button(context)
        send.setText(R.string.news_detail_send_survey)
        send.setOnClickListener(SurveyClickListener(this, survey, 0))
        binding.surveyLayout.addView(send)
    }

    companion object {
        /**
         * The id is stored as a string under the key Mavericks reads the fragment's state argument
         * from.
         */
        fun newInstance(newsId: UUID) = NewsDetailFragment().apply {
            arguments = Bundle().apply { putString("mavericks:arg", newsId.toString()) }
        }
    }
}
