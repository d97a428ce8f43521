/*
 * Persists models in RxSharedPreferences. Each model class is stored as an object preference
 * through a MoshiConverter, under "model_" plus its lower-cased class name. A string set under
 * "model_index" records the names of registered models. register writes the default value and adds
 * the name to that index. clearAll walks the index, deletes each model key and then the index
 * itself. observe neither reads nor changes the index, so only models added through register are
 * removed by clearAll.
 */
package app.model.store;

import app.sync2.MoshiConverter;
import app.sync2.MoshiProvider;

import app.util.android.StringFormats;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import java.util.Collections;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Used to register models which can then be observed.
 * <p>
 * Each model is stored under "model_" plus its lower-cased class name; the names of all
 * registered models are kept under "model_index".
 */
public final class ModelRegistryImpl implements ModelRegistry {
    public final RxSharedPreferences preferences;
    /**
     * Must be a MoshiProvider, because modelPreference casts it and any other ConverterProvider
     * fails there with ClassCastException.
     */
    public final ConverterProvider converter;

    /**
     * Accepts a preferences store implementation where registered models can be persisted.
     */
    public ModelRegistryImpl(RxSharedPreferences sharedPreferences, ConverterProvider converterProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        preferences = sharedPreferences;
        converter = converterProvider;
    }

    /**
     * @see ModelRegistry
     */
    @Override
    public synchronized <T> void register(Class<T> clazz, T defaultVal) {
        ((Preference) modelPreference(clazz, defaultVal)).set(defaultVal);
        // The index is read, copied into a mutable set, extended and written back. The
        // synchronized method keeps two registrations on this instance from losing each other's
        // name.
        Object currentModels = ((Preference) modelIndexPreference()).get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentModels, "modelIndexPreference().get()");
        Set updatedModels = CollectionsKt.toMutableSet((Iterable) currentModels);
        String name = clazz.getName();
        Locale locale = Locale.US;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
        // Locale.US makes the name independent of the device locale, so it matches the key built
        // in modelPreference. Example: "app.Foo" becomes "app.foo", stored under "model_app.foo".
        String lowerCase = name.toLowerCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
        updatedModels.add(lowerCase);
        ((Preference) modelIndexPreference()).set(updatedModels);
    }

    /**
     * @see ModelRegistry
     */
    @Override
    public <T> Observable<T> observe(Class<T> clazz, T defaultVal) {
        // The preference's observable is subscribed on the io scheduler. An unregistered class is
        // observed with defaultVal as its fallback and is not added to the index.
        return ((Preference) modelPreference(clazz, defaultVal)).asObservable().subscribeOn(Schedulers.io());
    }

    /**
     * Clears all persisted models
     */
    @Override
    public void clearAll() {
        // Each indexed name is rebuilt into its "model_" key. The string accessor is used only to
        // delete that key.
        for (String modelName : (Set<String>) ((Preference) modelIndexPreference()).get()) {
            Preference preference = (Preference) preferences.getString(StringFormats.concat("model_", modelName));
            preference.delete();
        }
        ((Preference) modelIndexPreference()).delete();
    }

    /**
     * An empty default lets the first register start from an empty index.
     */
    public final Preference<Set<String>> modelIndexPreference() {
        RxSharedPreferences prefs = preferences;
        Objects.requireNonNull(prefs);
        Set<String> defaultValue = Collections.emptySet();
        Objects.requireNonNull(defaultValue, "defaultValue == null");
        return prefs.getStringSet("model_index", defaultValue);
    }

    /**
     * A new MoshiConverter for clazz is built on every call, including each observe.
     */
    public final <T> Preference<T> modelPreference(Class<T> clazz, T defaultValue) {
        StringBuilder builder = new StringBuilder("model_");
        String name = clazz.getName();
        Locale locale = Locale.US;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
        String lowerCase = name.toLowerCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
        String key = builder.append(lowerCase).toString();
        RxSharedPreferences prefs = preferences;
        MoshiProvider moshiProvider = (MoshiProvider) converter;
        Objects.requireNonNull(moshiProvider);
        MoshiConverter moshiConverter = new MoshiConverter(moshiProvider, (Class) clazz);
        Objects.requireNonNull(prefs);
        Objects.requireNonNull(key, "key == null");
        Objects.requireNonNull(defaultValue, "defaultValue == null");
        return (Preference) prefs.getObject(key, defaultValue, moshiConverter);
    }
}
