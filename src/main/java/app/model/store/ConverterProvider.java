package app.model.store;

/**
 * Supplies the converters that the model registry uses to persist registered models;
 * ModelRegistryImpl reaches the actual instance by casting it to its implementation.
 */
public interface ConverterProvider {
}
