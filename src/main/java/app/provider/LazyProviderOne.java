/*
 * Component provider whose get builds a new ProviderOneImpl on each call; Holder keeps one shared
 * provider.
 */
package app.provider;

import di.ComponentProvider;

public final class LazyProviderOne implements ComponentProvider {

    @Override
    public final Object get() {
        return new ProviderOneImpl();
    }

    public static final class Holder {
        public static final LazyProviderOne INSTANCE = new LazyProviderOne();
    }
}
