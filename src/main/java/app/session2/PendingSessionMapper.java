/*
 * Converts between GlobalConfig and SessionParamsEntity using two Moshi adapters that are built
 * once from the injected Moshi. toEntity serializes the credentials and the server config to JSON
 * strings. toModel parses them back and yields null when the entity is null or either parse gives
 * null. Both directions return null for null input.
 */
package app.session2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import org.gallarel.android.sdk.api.auth.data.Credentials;
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig;

import params.GlobalConfig;

import runtime.Intrinsics;

import util.FileNameExtractor;

public final class PendingSessionMapper {

    public final GlobalConfig toModel(SessionParamsEntity sessionParamsEntity) {
        try {
            if (sessionParamsEntity != null) {
                // Each adapter parses a string read from the entity; Moshi's fromJson yields null
                // when the JSON is the literal null.
                Credentials fromJson = credentialsAdapter.fromJson(sessionParamsEntity.V4());
                HomeServerConnectionConfig fromJson2 = configAdapter.fromJson(sessionParamsEntity.D0());

                // A GlobalConfig is built only when both parts parsed to non-null values;
                // otherwise the result is null.
                return fromJson != null && fromJson2 != null ? new GlobalConfig(fromJson, fromJson2, sessionParamsEntity.i4()) : null;
            }
            return null;
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this outer throw never runs; it only lets the method
            // end in a statement Java accepts.
            throw sneakyThrow(throwable);
        }
    }

    public final SessionParamsEntity toEntity(GlobalConfig config) {
        if (config == null) {
            return null;
        }
        String json = credentialsAdapter.toJson(config.credentials);
        String json2 = configAdapter.toJson(config.homeServerConnectionConfig);
        // The entity's id is computed from the credentials, and the user id and token flag are
        // copied from the config.
        return new SessionParamsEntity(FileNameExtractor.toSessionId(config.credentials), config.userId, json, json2, config.isTokenValid);
    }

    public final JsonAdapter<Credentials> credentialsAdapter;

    public final JsonAdapter<HomeServerConnectionConfig> configAdapter;

    public PendingSessionMapper(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        credentialsAdapter = moshi.adapter(Credentials.class);
        configAdapter = moshi.adapter(HomeServerConnectionConfig.class);
    }

    // rethrows checked parsing exceptions unchanged, without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
