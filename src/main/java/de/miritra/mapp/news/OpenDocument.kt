/*
 * Reducer passed to execute by openDocument, storing each Async step of the document file lookup
 * in openDocument.
 */
package de.miritra.mapp.news

import com.airbnb.mvrx.Async
import news.NewsDetailState
import news.NewsDocumentFile

object OpenDocument: (NewsDetailState, Async<NewsDocumentFile>) -> NewsDetailState {
    override fun invoke(current: NewsDetailState, it: Async<NewsDocumentFile>): NewsDetailState =
        current.copy(openDocument = it)
}
