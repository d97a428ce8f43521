/*
 * Assembles a registry from a Builder. The builder's own modules come first, followed by one
 * default module for each component class in the builder's class set. The interceptors and
 * converters are taken as they stand, and a RegistryBinder is built from the same builder. A new
 * Builder starts with empty lists and the default class set.
 */
package app.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import core.Defaults;
import core.Processor;

import model.Component;

import modules.Module;

import setup.SetupContext;

import text.brackets.BracketMatcher;

/**
 * Service Registry
 */
public class ServiceRegistry {

    public static class Builder {

        public Builder() {
            modules = new ArrayList<>();
            converters = new ArrayList<>();
            interceptors = new ArrayList<>();
            classes = Defaults.DEFAULT_CLASSES;
        }

        public final List<Module> modules;
        public final List<BracketMatcher> converters;

        public final List<Interceptor> interceptors;
        /**
         * This field is not final, so a caller can swap in a different class set before the
         * registry is built.
         */
        public Set<Class<? extends Component>> classes;
    }

    private ServiceRegistry(Builder b) {

        List<Module> builderModules = b.modules;

        Set<Class<? extends Component>> classes = b.classes;

        Set<Class<? extends Component>> defaultClasses = Defaults.DEFAULT_CLASSES;

        // builder modules first, then one module per enabled class
        List<Module> list = new ArrayList<>();
        list.addAll(builderModules);
        // Default modules are appended in the order the set's iterator yields the classes.
        for (Class<? extends Component> key : classes) {
            list.add(Defaults.MODULES_BY_CLASS.get(key));
        }
        this.modules = list;

        resolver = new RegistryBinder(b);

        // The builder's lists are kept by reference, not copied, so later changes through the
        // builder show up in the registry.
        interceptors = b.interceptors;

        this.converters = b.converters;

        new Processor(new SetupContext<>(converters, Collections.emptyMap()));

    }

    public final List<Module> modules;

    public final Resolver resolver;

    public final List<Interceptor> interceptors;

    public final List<BracketMatcher> converters;

}
