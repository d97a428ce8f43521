/*
 * Reducer passed to execute by refreshPersonalPosts: copies the state, setting refresh to the
 * Async progress.
 */
package de.miritra.mapp.boards

import app.ixrotor.PersonalPostsListState
import com.airbnb.mvrx.Async

val refreshPersonalPostsReducer: PersonalPostsListState.(Async<Unit>) -> PersonalPostsListState = { copy(refresh = it) }
