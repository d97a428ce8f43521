/*
 * Displays one survey's results as a list that follows Mavericks state. Each state change calls
 * invalidate, which reads the view model's results request and shows either the progress view or
 * the error view. On success it builds a header row and question rows and submits them to the
 * adapter created by createAdapter.
 */
package de.miritra.mapp.survey

import android.os.Bundle
import android.view.View
import app.survey.SurveyResultItem
import app.survey.SurveyResultListAdapter
import base.BaseBindingFragment2
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentSurveyResultBinding
import de.miritra.staffice.R

class SurveyResultListFragment :
    BaseBindingFragment2<FragmentSurveyResultBinding>(FragmentSurveyResultBinding::surveyResults, FragmentSurveyResultBinding::inflate),
    MavericksView {

    private val viewModel: SurveyResultViewModel by fragmentViewModel()

    override fun createAdapter() = SurveyResultListAdapter()

    override fun invalidate() = withState(viewModel) {
        // When results have not been requested yet, no branch matches, so the views keep their
        // current visibility.
        when (val results = it.results) {
            is Loading -> {
                binding.progress.visibility = View.VISIBLE
                binding.error.visibility = View.GONE
            }
            is Success -> {
                binding.progress.visibility = View.GONE
                binding.error.visibility = View.GONE
                // Survey title first, then one entry per question result
                val items = mutableListOf<SurveyResultItem>()
                // results() unwraps the success value, so inside this block this.results is the
                // value's question list, not the state's Async. For example, a survey with 3
                // question results gives 4 rows: the header plus 3 questions.
                with(results()) {
                    items.add(SurveyResultItem.Header(survey.name))
                    this.results.forEach { items.add(SurveyResultItem.Question(it)) }
                }
                (recyclerAdapter!! as SurveyResultListAdapter).submitList(items)
            }
            is Fail -> {
                binding.progress.visibility = View.GONE
                // On failure the list is not cleared, so rows from an earlier success stay in the
                // adapter while the error view is shown.
                binding.error.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().title = getString(R.string.survey)
    }
}
