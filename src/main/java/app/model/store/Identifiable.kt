/*
 * Exposes the UUID by which each stored record is told apart.
 */
package app.model.store;

import java.util.UUID;

/**
 * Records identified by a UUID, which UuidStore uses for removal.
 */
interface Identifiable {
	val id: UUID
}
