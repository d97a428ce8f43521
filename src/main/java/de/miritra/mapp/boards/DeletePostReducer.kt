/*
 * Reducer passed to execute by deletePost: copies the state, setting delete to the Async progress.
 */
package de.miritra.mapp.boards

import app.ixrotor.PersonalPostsListState
import com.airbnb.mvrx.Async

val deletePostReducer: PersonalPostsListState.(Async<Unit>) -> PersonalPostsListState = { copy(delete = it) }
