/*
 * Resolver created from a ServiceRegistry builder; its constructor keeps nothing from that
 * builder.
 */
package app.registry;

public class RegistryBinder implements Resolver {

    public RegistryBinder(ServiceRegistry.Builder builder) {
    }
}
