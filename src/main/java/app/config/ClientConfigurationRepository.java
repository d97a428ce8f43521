/*
 * Serves the synced ClientConfiguration from the ModelRegistry as Rx streams and derives the
 * module list, the theme style and the texts from it. observeClient is the one source that every
 * other stream maps, so each stream emits again when a sync stores a new configuration. The Single
 * getters take only the first configuration they see. The theme kept in SharedPreferences is
 * separate: storeTheme and storedTheme read and write it without touching the configuration
 * stream.
 */
package app.config;

import android.content.SharedPreferences;

import app.model.store.ModelRegistry;

import client.ClientRepository;

import de.miritra.mapp.client.ClientConfiguration;
import de.miritra.staffice.R;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/**
 * Reads the configuration the sync registers in the ModelRegistry. The theme style kept for
 * activities lives in plain SharedPreferences under "theme".
 */
public final class ClientConfigurationRepository implements ClientRepository {

    /**
     * Stands in until the first sync stores a configuration: first theme, no modules, no texts.
     */
    public static final ClientConfiguration defaultConfiguration = new ClientConfiguration(0, Collections.emptyList(), null, null, null, null, null, null, null, null);

    /**
     * One int under this key holds the kept style resource id, not the configuration's theme
     * number.
     */
    private static final String KEY_THEME = "theme";

    public final ModelRegistry modelRegistry;

    public final SharedPreferences sharedPreferences;

    public ClientConfigurationRepository(ModelRegistry modelRegistry, SharedPreferences sharedPreferences) {
        this.modelRegistry = modelRegistry;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public Observable<ClientConfiguration> observeClient() {
        // The default goes to the registry so that subscribers have a configuration to map before
        // any sync has stored one.
        return this.modelRegistry.observe(ClientConfiguration.class, defaultConfiguration);
    }

    @Override
    public Observable<List<String>> observeModules() {
        return observeClient().map(configuration -> configuration.modules);
    }

    @Override
    public Observable<List<String>> clientModules() {
        return observeModules();
    }

    @Override
    public Observable<List<String>> getClientModules() {
        return observeModules();
    }

    @Override
    public Observable<Integer> observeTheme() {
        // switchMap with empty() skips theme numbers that have no style instead of emitting null.
        // For example, theme 3 and then theme 12 emits PurpleTheme once and nothing for 12.
        return observeClient().switchMap(configuration -> {
            Integer style = themeStyle(configuration.theme);
            return style != null ? Observable.just(style) : Observable.<Integer>empty();
        });
    }

    @Override
    public void storeTheme(int theme) {
        // apply() writes to disk in the background, but a storedTheme call made right after this
        // already reads the new value.
        this.sharedPreferences.edit().putInt(KEY_THEME, theme).apply();
    }

    @Override
    public Integer storedTheme() {
        // The contains check tells a theme that was never kept apart from a kept id of 0, which
        // getInt alone would return for both.
        if (!this.sharedPreferences.contains(KEY_THEME)) {
            return null;
        }
        return this.sharedPreferences.getInt(KEY_THEME, 0);
    }

    @Override
    public Observable<String> observeClientName() {
        // Emits the configuration's logo field, and "" when it has none.
        return text(configuration -> configuration.logo);
    }

    @Override
    public Observable<String> loadTermsOfUse() {
        return text(configuration -> configuration.termsOfUse);
    }

    @Override
    public Observable<String> termsOfUse() {
        return loadTermsOfUse();
    }

    @Override
    public Observable<String> client() {
        return text(configuration -> configuration.privacyPolicy);
    }

    @Override
    public Observable<String> getLegalNotice() {
        return text(configuration -> configuration.imprint);
    }

    @Override
    public Single<Pair<String, String>> observeSupportApi() {
        // Unlike the texts, these fields skip text(), so the pair may hold nulls when the
        // configuration has no support form.
        return observeClient().firstOrError()
                .map(configuration -> new Pair<>(configuration.supportApiUrl, configuration.supportToken));
    }

    @Override
    public Single<String> matrixServer() {
        // Going through text() first means a missing server gives "" rather than null.
        return text(configuration -> configuration.matrixServer).firstOrError();
    }

    @Override
    public Single<String> matrixPushServer() {
        return text(configuration -> configuration.matrixPushServer).firstOrError();
    }

    /**
     * A text the configuration leaves out is emitted as "".
     */
    private Observable<String> text(Function<ClientConfiguration, String> field) {
        return observeClient().map(configuration -> {
            String value = field.apply(configuration);
            return value != null ? value : "";
        });
    }

    /**
     * Theme numbers 0 to 9 have a style; any other number has none.
     */
    private static Integer themeStyle(int theme) {
        // For example, theme 5 returns R.style.RedTheme.
        switch (theme) {
            case 0:
                return R.style.AppTheme;
            case 1:
                return R.style.GreenTheme;
            case 2:
                return R.style.TurquoiseTheme;
            case 3:
                return R.style.PurpleTheme;
            case 4:
                return R.style.BlueTheme;
            case 5:
                return R.style.RedTheme;
            case 6:
                return R.style.PinkTheme;
            case 7:
                return R.style.OrangeTheme;
            case 8:
                return R.style.YellowTheme;
            case 9:
                return R.style.BlackTheme;
            default:
                return null;
        }
    }
}
