package app.model.store;

import io.reactivex.Observable;

/**
 * Models are keyed by class, so each class maps to exactly one stored model.
 */
public interface ModelRegistry {
    /**
     * Makes the model known to this instance.
     *
     * @param clazz      the model class
     * @param defaultVal the default value to be persisted until the first set call
     */
    <T> void register(Class<T> clazz, T defaultVal);

    /**
     * Observes the model by providing an initial fallback value and returning an observable of it
     *
     * @param clazz      the model class
     * @param defaultVal the value used while none is stored
     */
    <T> Observable<T> observe(Class<T> clazz, T defaultVal);

    /**
     * Clears all models by deleting each stored model preference.
     */
    void clearAll();
}
