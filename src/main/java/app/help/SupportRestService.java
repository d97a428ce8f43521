/*
 * Retrofit interface that posts the help form as the body to a caller-supplied URL, with the token
 * sent as the Authorization header.
 */
package app.help;

import de.miritra.mapp.help.HelpFormBody;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SupportRestService {
    @POST
    io.reactivex.Completable postForm(@Url String url, @Header("Authorization") String authToken, @retrofit2.http.Body HelpFormBody formBody);
}
