/*
 * Shows a text editor for a news comment and sends its text to the view model, either as an edit
 * or as a new comment depending on whether the state carries an edit id. newInstance packs the
 * news id, parent id and edit id into a three-slot string array under the argument key Mavericks
 * reads to build the initial state; existing text travels separately under ARG_TEXT. The outcomes
 * of the create and edit requests arrive through onAsync callbacks that show an error or navigate
 * away. invalidate redraws the title and the progress view from state.
 */
package de.miritra.mapp.newscomments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.model.hideKeyboard
import app.model.showSnackbarFromResource
import app.model.toggleKeyboard
import base.BaseBindingFragment
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentNewsCommentsCreateBinding
import de.miritra.staffice.R
import app.di.FragmentNavigator
import newscomments.ui.NewsCommentsCreateState
import java.util.UUID

/**
 * Screen for answering a comment, editing a comment or writing a new comment on a news entry
 */
class NewsCommentsCreateFragment :
    BaseBindingFragment<FragmentNewsCommentsCreateBinding>(FragmentNewsCommentsCreateBinding::inflate), MavericksView {
    val viewModel: NewsCommentsCreateViewModel by fragmentViewModel()

    /**
     * Read from the arguments in onViewCreated. It decides whether a successful create opens the
     * comment list for the news entry or just pops the back stack.
     */
    private var createdFromNewsDetail = false

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            bundle.getString(ARG_TEXT)?.let {
                binding.commentEdit.setText(it)
            }
            createdFromNewsDetail = bundle.getBoolean(CREATED_FROM_NEWS_DETAIL)
        }
        // Written by hand because the TextWatcher is attached later and does not see the setText
        // above. For example, editing a 20-character comment shows "(20/1024)".
        binding.charactersCount.text = "(" + binding.commentEdit.text.length + "/1024)"

        binding.commentEdit.requestFocus()
        toggleKeyboard()

        binding.addComment.setOnClickListener {
            withState(viewModel) { state ->
                hideKeyboard()
                // The state's edit id picks the request, not whether prefilled text exists.
                if (state.editCommentId != null) {
                    viewModel.editComment(binding.commentEdit.text.toString())
                } else {
                    viewModel.createComment(binding.commentEdit.text.toString())
                }
            }
        }
        binding.commentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Disables sending for null, empty or whitespace-only text, so "   " turns the
                // button off.
                binding.addComment.isEnabled = !(s.isNullOrBlank())
                s?.let {
                    binding.charactersCount.text = ("(${s.length}/1024)")
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // uniqueOnly delivers each distinct async result once, so a re-created view does not
        // repeat the navigation or the snackbar.
        viewModel.onAsync(NewsCommentsCreateState::create, uniqueOnly(), onFail = {
            showSnackbarFromResource(R.string.write_comment_error)
        }) {
            if (createdFromNewsDetail) {
                // Reads newsId from the current state so the list opens for the same news entry.
                withState(viewModel) {
                    (requireActivity() as FragmentNavigator).showFragment(
                        NewsCommentsListFragment.Factory.newInstance(it.newsId, true), true
                    )
                }
            } else {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
        viewModel.onAsync(NewsCommentsCreateState::edit, uniqueOnly(), onFail = {
            showSnackbarFromResource(R.string.write_comment_error)
        }) {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /**
     * A reply shows the author's name once the replied-to comment has loaded. Otherwise the title
     * is "edit" or "new". The content is hidden while either request is loading.
     */
    override fun invalidate() = withState(viewModel) { state ->
        if (state.replyComment is Success) {
            requireActivity().title = getString(
                R.string.write_answer_user,
                state.replyComment.invoke().creatorName
            )
        } else {
            requireActivity().title = getString(
                if (state.editCommentId != null)
                    R.string.edit_comment
                else
                    R.string.new_comment
            )
        }
        if (state.create is Loading || state.edit is Loading) {
            binding.content.visibility = View.GONE
            binding.progress.visibility = View.VISIBLE
        } else {
            binding.content.visibility = View.VISIBLE
            binding.progress.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets a generic title, which invalidate replaces with the state-specific one whenever it
        // runs.
        requireActivity().setTitle(R.string.comments)
    }

    companion object Factory {
        private const val ARG_TEXT = "comment_text"
        private const val CREATED_FROM_NEWS_DETAIL = "created_from_news_detail"
        fun newInstance(
            newsId: UUID,
            createdFromNewsDetail: Boolean,
            parentComment: UUID? = null,
            editCommentId: UUID? = null,
            text: String? = null
        ) = NewsCommentsCreateFragment().apply {
            val args = Bundle()
            args.putBoolean(CREATED_FROM_NEWS_DETAIL, createdFromNewsDetail)
            // Array slots are newsId, parent id, edit id. A parent id takes precedence over an
            // edit id. An edit id without text falls through to a plain new comment, so
            // newInstance(id, false, editCommentId = x) stores [id, null, null].
            if (parentComment != null) {
                args.putStringArray(
                    "mavericks:arg",
                    arrayOf(newsId.toString(), parentComment.toString(), null)
                )
            } else if (editCommentId != null && text != null) {
                args.putStringArray(
                    "mavericks:arg",
                    arrayOf(newsId.toString(), null, editCommentId.toString())
                )
                args.putString(ARG_TEXT, text)
            } else {
                args.putStringArray("mavericks:arg", arrayOf(newsId.toString(), null, null))
            }
            arguments = args
        }
    }
}
