/*
 * Shows news search results in a list and lets the user like items, open their comments or open
 * the full item. Typing in the toolbar search view sends the query to the fragment's view model,
 * and `invalidate` redraws the list from that model's state. Like toggles go to the same view
 * model, whose async `markAsLiked` result either triggers an activity-wide synchronize or rolls
 * the like back and shows an error. Comment and detail taps replace the screen through the hosting
 * `NavigationActivity`.
 */
package de.miritra.mapp.news

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.core.NavigationActivity
import de.miritra.mapp.databinding.FragmentNewsSearchListBinding
import de.miritra.mapp.main.MainViewModel
import de.miritra.mapp.newscomments.NewsCommentsListFragment
import de.miritra.staffice.R
import news.NewsListAdapter
import news.NewsSearchListState
import base.BaseBindingFragment2
import app.model.showSnackbarFromResource
import app.model.toggleKeyboard
import java.util.UUID

class NewsSearchListFragment :
    BaseBindingFragment2<FragmentNewsSearchListBinding>(
        FragmentNewsSearchListBinding::news,
        FragmentNewsSearchListBinding::inflate
    ),
    MavericksView,
    NewsListAdapter.NewsActionListener {

    private val viewModel: NewsSearchListViewModel by fragmentViewModel()
    private val activityViewModel: MainViewModel by activityViewModel()

    /**
     * `invalidate` casts the adapter back to `NewsListAdapter`, so this must keep returning that
     * type.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> {
        return NewsListAdapter(this)
    }

    override fun onLikeToggled(newsId: UUID) {
        viewModel.toggleLike(newsId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        // On success the activity-level model synchronizes; on failure the like is removed again
        // and a connection error is shown. With `uniqueOnly()`, each distinct result is handled
        // once rather than again when the fragment re-subscribes.
        viewModel.onAsync(
            NewsSearchListState::markAsLiked,
            uniqueOnly(),
            onSuccess = { activityViewModel.synchronize() },
            onFail = {
                viewModel.deleteNewsLiked()
                showSnackbarFromResource(R.string.error_connection)
            }
        )
    }

    /**
     * Nothing changes until both the news list and the client modules are `Success`, so loading or
     * failed states keep the previous display.
     */
    override fun invalidate() = withState(viewModel) { state ->
        val news = state.news
        val features = state.clientModules
        if (news is Success && features is Success) {
            val newsList = news()
            if (newsList.isNotEmpty()) {
                val adapter = (recyclerAdapter!! as NewsListAdapter)
                // Features act as flags: "news_likes" turns on like buttons and "news_comments"
                // turns on the favourite count.
                val likeAction = "news_likes" in features()
                val showFavourites = "news_comments" in features()
                adapter.showFavoriteCount = showFavourites
                adapter.showLikeButtons = likeAction
                adapter.submitList(newsList)

                recyclerView!!.visibility = View.VISIBLE
                binding!!.empty.visibility = View.INVISIBLE
            } else {
                recyclerView!!.visibility = View.INVISIBLE
                binding!!.empty.visibility = View.VISIBLE
            }
        }
    }

    private class SearchQueryListener(private val fragment: NewsSearchListFragment) :
        SearchView.OnQueryTextListener {

        /**
         * Every keystroke re-runs the search; returning true marks the event as handled.
         */
        override fun onQueryTextChange(newText: String): Boolean {
            fragment.viewModel.onSearchChanged(newText)
            return true
        }

        /**
         * Submit is consumed without action because searching already follows each change.
         */
        override fun onQueryTextSubmit(query: String) = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireActivity().title = getString(R.string.search_news)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) = withState(viewModel) { state ->
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_news_search, menu)

        (menu.findItem(R.id.search).actionView as SearchView).apply {
            // Restores the saved query without submitting it, so rotation does not fire an extra
            // search.
            setQuery(state.query, false)
            setOnQueryTextListener(SearchQueryListener(this@NewsSearchListFragment))
            setIconifiedByDefault(false)
            requestFocus()
            toggleKeyboard()
        }
        // Makes the `withState` lambda return Unit to match this override's return type.
        Unit
    }

    override fun onCommentsClicked(newsId: UUID) {
        (activity as NavigationActivity)
            .showFragment(NewsCommentsListFragment.Factory.newInstance(newsId))
    }

    override fun onNewsOpened(newsId: UUID) {
        (activity as NavigationActivity)
            .showFragment(NewsDetailFragment.newInstance(newsId))
    }
}
