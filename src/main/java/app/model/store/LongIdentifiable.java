/*
 * The key is a boxed Long, so an implementation may return null.
 */
package app.model.store;

/**
 * Records identified by a long id, which LongStore uses for removal.
 */
public interface LongIdentifiable {
	Long getId();
}
