/*
 * Sends a filled help form to a given URL with an auth token.
 */
package app.help;

import de.miritra.mapp.help.HelpFormBody;

public interface SupportApi {
    io.reactivex.Completable submit(String url, String authToken, HelpFormBody formBody);
}
