package client;

import de.miritra.mapp.client.ClientConfiguration;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import kotlin.Pair;

/**
 * The client's configuration as the last sync stored it: enabled modules, theme, logo, legal
 * texts, support form and chat servers. Before the first sync a default configuration with no
 * modules and the first theme stands in. Texts the configuration leaves out are emitted as "".
 */
public interface ClientRepository {

    /**
     * The configuration, then each one a later sync stores.
     */
    Observable<ClientConfiguration> observeClient();

    /**
     * Names of the enabled modules (chat, time_tracker, boards, contact, document, sick_note,
     * support).
     */
    Observable<List<String>> observeModules();

    /**
     * The same as {@link #observeModules()}.
     */
    Observable<List<String>> clientModules();

    /**
     * The same as {@link #observeModules()}.
     */
    Observable<List<String>> getClientModules();

    /**
     * The theme style resource id for the configuration's theme number; a number without a style
     * emits nothing.
     */
    Observable<Integer> observeTheme();

    /**
     * Keeps a theme style resource id for activities to set before their views are built.
     */
    void storeTheme(int theme);

    /**
     * The theme style resource id kept by {@link #storeTheme(int)}, or null when none is kept.
     */
    Integer storedTheme();

    /**
     * The URL of the client's logo.
     */
    Observable<String> observeClientName();

    /**
     * The terms of use as HTML.
     */
    Observable<String> loadTermsOfUse();

    /**
     * The same as {@link #loadTermsOfUse()}.
     */
    Observable<String> termsOfUse();

    /**
     * The privacy policy as HTML.
     */
    Observable<String> client();

    /**
     * The legal notice (imprint) as HTML.
     */
    Observable<String> getLegalNotice();

    /**
     * The support form's URL and token, from the current configuration.
     */
    Single<Pair<String, String>> observeSupportApi();

    /**
     * The chat (Matrix) server's URL, from the current configuration.
     */
    Single<String> matrixServer();

    /**
     * The chat push gateway's URL, from the current configuration.
     */
    Single<String> matrixPushServer();
}
