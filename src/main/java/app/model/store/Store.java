package app.model.store;

import java.util.List;

/**
 * A store into which records can be inserted and which can be cleared.
 */
public interface Store<T> {
	/**
	 * Every record in the list is inserted.
	 */
	void insertAll(List<T> list);

	void clear();
}
