/*
 * Component provider whose get builds a new ProviderTwoImpl on each call; Holder keeps one shared
 * provider.
 */
package app.provider;

import di.ComponentProvider;

public final class LazyProviderTwo implements ComponentProvider {

    @Override
    public final Object get() {
        return new ProviderTwoImpl();
    }

    public static final class Holder {
        public static final LazyProviderTwo INSTANCE = new LazyProviderTwo();
    }
}
