/*
 * Side effect, not a reducer: deletes, via the view model's repository, the news whose id
 * markAsLiked holds.
 */
package de.miritra.mapp.news

import news.NewsSearchListState

class DeleteNewsLiked(val viewModel: NewsSearchListViewModel) : (NewsSearchListState) -> Unit {
    override fun invoke(state: NewsSearchListState) {
        state.markAsLiked.invoke()?.let {
            viewModel.repository.deleteNews(
                it
            )
        }
    }
}
