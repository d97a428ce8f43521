package app.model.store;

import app.sync2.MoshiConverter;
import app.sync2.MoshiProvider;

import app.util.android.StringFormats;

import fa.k_2;

import java.util.Collections;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import yb.l_2;

/**
 * Used to register models which can then be observed.
 * <p>
 * Each model is stored under "model_" plus its lower-cased class name; the names of all
 * registered models are kept under "model_index".
 */
public final class ModelRegistryImpl implements ModelRegistry {
    public final n3.g_2 preferences;
    public final ConverterProvider converter;

    /**
     * Accepts a preferences store implementation where registered models can be persisted.
     */
    public ModelRegistryImpl(n3.g_2 sharedPreferences, ConverterProvider converterProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        preferences = sharedPreferences;
        converter = converterProvider;
    }

    /**
     * @see ModelRegistry
     */
    @Override
    public synchronized <T> void register(Class<T> clazz, T defaultVal) {
        ((n3.f_2) modelPreference(clazz, defaultVal)).d(defaultVal);
        // The index is read, extended and written back whole. Because the method is synchronized,
        // concurrent register calls cannot overwrite each other's name.
        Object currentModels = ((n3.f_2) modelIndexPreference()).b();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentModels, "modelIndexPreference().get()");
        Set updatedModels = l_2.j0((Iterable) currentModels);
        String name = clazz.getName();
        Locale locale = Locale.US;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
        // Locale.US keeps the lower-casing independent of the device locale. The result must match
        // the key built in modelPreference, for example app.Foo gives app.foo.
        String lowerCase = name.toLowerCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
        updatedModels.add(lowerCase);
        ((n3.f_2) modelIndexPreference()).d(updatedModels);
    }

    /**
     * @see ModelRegistry
     */
    @Override
    public <T> k_2<T> observe(Class<T> clazz, T defaultVal) {
        return ((n3.f_2) modelPreference(clazz, defaultVal)).e.s(mb.a_2.c);
    }

    /**
     * Clears all persisted models
     */
    @Override
    public void clearAll() {
        // Each indexed model is deleted first and the index itself last. Models that were never
        // registered are not in the index and stay.
        for (String modelName : (Set<String>) ((n3.f_2) modelIndexPreference()).b()) {
            n3.f_2 preference = (n3.f_2) preferences.c(StringFormats.concat("model_", modelName));
            preference.a();
        }
        ((n3.f_2) modelIndexPreference()).a();
    }

    /**
     * Holds the names of registered models and is empty until the first register call.
     */
    public final n3.e_2<Set<String>> modelIndexPreference() {
        n3.g_2 prefs = preferences;
        Objects.requireNonNull(prefs);
        Set<String> defaultValue = Collections.emptySet();
        Objects.requireNonNull(defaultValue, "defaultValue == null");
        return new n3.f_2<>(prefs.a, "model_index", defaultValue, n3.i_2.a, prefs.b);
    }

    /**
     * The key is "model_" plus the lower-cased class name, for example model_app.foo. Each call
     * builds a new preference with a converter for clazz.
     */
    public final <T> n3.e_2<T> modelPreference(Class<T> clazz, T defaultValue) {
        StringBuilder builder = androidx.activity.c_2.a("model_");
        String name = clazz.getName();
        Locale locale = Locale.US;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
        String lowerCase = name.toLowerCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
        String key = builder.append(lowerCase).toString();
        n3.g_2 prefs = preferences;
        MoshiProvider moshiProvider = (MoshiProvider) converter;
        Objects.requireNonNull(moshiProvider);
        MoshiConverter moshiConverter = new MoshiConverter(moshiProvider, (Class) clazz);
        Objects.requireNonNull(prefs);
        Objects.requireNonNull(key, "key == null");
        Objects.requireNonNull(defaultValue, "defaultValue == null");
        return new n3.f_2<>(prefs.a, key, defaultValue, new n3.b_2<>(moshiConverter), prefs.b);
    }
}
