/*
 * Reducer that holds one query string and writes it into the state's query field.
 */
package de.miritra.mapp.sops

import app.sops.ui.SopDocumentSearchState

internal class OnSearchChangedReducer(private val query: String) : (SopDocumentSearchState) -> SopDocumentSearchState {
    override fun invoke(state: SopDocumentSearchState): SopDocumentSearchState =
        state.copy(query = query)
}
