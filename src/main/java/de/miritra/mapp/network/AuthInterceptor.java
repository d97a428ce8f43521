/*
 * Each request is rebuilt on the way out, and the repository is fetched from its provider on every
 * call, so changed or cleared credentials apply from the next request on without rebuilding the
 * client.
 */
package de.miritra.mapp.network;

import okhttp3.Credentials;
import okhttp3.Request;

import javax.inject.Provider;

import java.io.IOException;

import kotlin.Pair;

import okhttp3.Interceptor;
import okhttp3.Response;

import app.password.AuthRepository;

import kotlin.text.StringsKt;

/*
  Adds the JSON "Accept" header to every request and, while credentials are known,
  a basic "Authorization" header to every request outside "api/support".
*/
public final class AuthInterceptor implements Interceptor {
    public final Provider<AuthRepository> authRepository;

    public AuthInterceptor(Provider<AuthRepository> authRepository) {
        this.authRepository = authRepository;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = new Request.Builder(request);
        builder.header("Accept", "application/json");
        builder.method(request.method(), request.body());

        // A null pair means no credentials are known, and the request then goes out without an
        // Authorization header.
        Pair<String, String> credentials = this.authRepository.get().getCredentials();
        // The match is case-sensitive and may occur anywhere in the encoded path, so a path such
        // as /v1/api/support/x is also sent without Authorization.
        if (!StringsKt.contains(request.url().encodedPath(), "api/support", false) && credentials != null) {
            builder.header("Authorization", Credentials.basic(credentials.component1(), credentials.component2()));
        }

        return chain.proceed(builder.build());
    }
}
