/*
 * Category record serialized by a generated Moshi adapter and identified by its UUID; subscribed
 * is true when JSON omits it.
 */
package de.miritra.mapp.news

import com.squareup.moshi.JsonClass

import app.model.store.Identifiable

import java.util.UUID

@JsonClass(generateAdapter = true)
data class NewsCategory(
	override val id: UUID,
	val name: String,
	val image: String,
	val subscribed: Boolean = true
) : Identifiable
