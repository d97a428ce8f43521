/*
 * Shows a list of news items from a Mavericks view model, with pull-to-refresh, likes, comments
 * and menu navigation. Adapter callbacks send likes to NewsListViewModel or open detail and
 * comment screens through the host NavigationActivity. onCreate subscribes to the async results of
 * refresh and like, turning them into snackbars, a logout or a sync. invalidate re-renders from
 * state on each change: it fills the list only once both news and client modules have loaded, and
 * it stops the refresh spinner once the refresh settles.
 */
package de.miritra.mapp.news

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment2
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.core.NavigationActivity
import de.miritra.mapp.databinding.FragmentNewsListBinding
import de.miritra.mapp.main.MainViewModel
import de.miritra.mapp.network.UnauthorizedException
import de.miritra.mapp.newscomments.NewsCommentsListFragment
import de.miritra.mapp.settings.NewsSettingsFragment
import de.miritra.staffice.R
import app.model.resolveThemeData
import app.model.showSnackbarFromResource
import news.NewsListAdapter
import news.NewsListAdapter.NewsActionListener
import news.NewsListState
import retrofit2.HttpException
import timber.log.Timber
import java.util.UUID

class NewsListFragment :
  BaseBindingFragment2<FragmentNewsListBinding>(FragmentNewsListBinding::news, FragmentNewsListBinding::inflate),
  MavericksView,
  NewsActionListener {

  private val viewModel: NewsListViewModel by fragmentViewModel()
  private val activityViewModel: MainViewModel by activityViewModel()

  override fun createAdapter(): RecyclerView.Adapter<*> {
    return NewsListAdapter(this)
  }

  /**
   * The host activity must be a NavigationActivity; the cast throws otherwise.
   */
  override fun onNewsOpened(newsId: UUID) {
    (activity as NavigationActivity).showFragment(NewsDetailFragment.newInstance(newsId))
  }

  override fun onLikeToggled(newsId: UUID) {
    viewModel.toggleLike(newsId)
  }

  override fun onCommentsClicked(newsId: UUID) {
    (activity as NavigationActivity).showFragment(NewsCommentsListFragment.newInstance(newsId))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)

    // uniqueOnly keeps one result from being handled again when the view re-subscribes, for
    // example after a configuration change.
    viewModel.onAsync(
      NewsListState::refresh,
      uniqueOnly(),
      onFail = { error ->
        if (error is UnauthorizedException) {
          // An unauthorized refresh ends the session through the activity-scoped view model
          // instead of showing an error.
          activityViewModel.logout()
        } else {
          Timber.e(error)
          showSnackbarFromResource(R.string.resynchronize_error)
        }
      },
      onSuccess = {
        showSnackbarFromResource(R.string.resynchronize_success)
      }
    )

    // A failed like first calls deleteNewsLiked, then reports HTTP 404 as a missing news item and
    // any other error as a connection error; a successful like triggers an activity-wide
    // synchronize.
    viewModel.onAsync(
      NewsListState::markAsLiked,
      uniqueOnly(),
      onFail = { error ->
        viewModel.deleteNewsLiked()
        if (error is HttpException && error.code() == 404) {
          showSnackbarFromResource(R.string.title_news_not_exist)
        } else {
          showSnackbarFromResource(R.string.error_connection)
        }
      },
      onSuccess = {
        activityViewModel.synchronize()
      }
    )

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // binding is only non-null between view creation and view destruction.
    binding!!.refresh.apply {
      setColorSchemeColors(
        requireContext().resolveThemeData(R.attr.colorSecondary),
        requireContext().resolveThemeData(R.attr.colorInactive),
      )

      setOnRefreshListener {
        viewModel.resynchronize()
      }
    }
  }

  override fun invalidate() = withState(viewModel) { state ->
    val news = state.news
    val enabledModules = state.clientModules
    if (news is Success && enabledModules is Success) {
      // Read before submitting, because the diff may move items: if item 0 is fully visible and a
      // new item is inserted at 0, the list would otherwise stay on the old item, now at position
      // 1.
      val scrollToTop = layoutManager!!.findFirstCompletelyVisibleItemPosition() == 0

      val adapter = recyclerAdapter!! as NewsListAdapter
      // A module id missing from the enabled set hides its controls.
      val showLikes = enabledModules().contains("news_likes")
      val showComments = enabledModules().contains("news_comments")
      adapter.showFavoriteCount = showComments
      adapter.showLikeButtons = showLikes
      // Keep the list at the top when new items arrive while it is scrolled to the start
      adapter.submitList(news()) {
        if (scrollToTop) {
          layoutManager?.scrollToPosition(0)
        }
      }

      // isInvisible hides the placeholder but keeps its layout space.
      if (news().isNotEmpty()) {
        binding!!.empty.isInvisible = true
      } else {
        binding!!.empty.isInvisible = false
      }
    }
    // The spinner stops on success or failure; while the refresh is loading it keeps running.
    if (state.refresh is Success || state.refresh is Fail) {
      binding!!.refresh.isRefreshing = false
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    requireActivity().setTitle(R.string.news_title)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)

    inflater.inflate(R.menu.fragment_news_list, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Handled items return true; any other item goes to the superclass.
    return when (item.itemId) {
      R.id.newsCategories -> {
        (activity as NavigationActivity).showFragment(NewsSettingsFragment())
        true
      }
      R.id.search -> {
        (activity as NavigationActivity).showFragment(NewsSearchListFragment())
        true
      }
      else -> {
        super.onOptionsItemSelected(item)
      }
    }
  }
}
