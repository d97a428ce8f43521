/*
 * A Store whose records are Identifiable and can be removed by UUID.
 */
package app.model.store;

import java.util.List;
import java.util.UUID;

public interface UuidStore<T extends Identifiable> extends Store<T> {
	void removeUuids(List<UUID> list);
}
