/*
 * Action that, when run, asks the view model to open the document with the stored id.
 */
package de.miritra.mapp.news

import io.reactivex.functions.Action
import java.util.UUID

/** Opens the document with the given id once its download has completed. */
class OpenDocumentAction(private val viewModel: NewsDetailViewModel, private val id: UUID) : Action {
    override fun run() {
        viewModel.openDocument(id)
    }
}
