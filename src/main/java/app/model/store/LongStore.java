/*
 * A Store whose records have long ids and can be removed by id.
 */
package app.model.store;

import java.util.List;

public interface LongStore<T extends LongIdentifiable> extends Store<T> {
	void removeIds(List<Long> list);
}
