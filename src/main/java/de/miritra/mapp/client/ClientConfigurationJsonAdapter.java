/*
 * Reads and writes ClientConfiguration as a JSON object with Moshi. fromJson collects properties
 * by name in any order and skips unknown ones. It builds the object once the closing brace is
 * read. theme and modules must be present and non-null, while the eight string properties default
 * to null. toJson writes all ten properties in constructor order. It uses three delegate adapters,
 * looked up once in the constructor and reused on every call.
 */
package de.miritra.mapp.client;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import app.ixrotor.JsonWriterHelper;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;

public final class ClientConfigurationJsonAdapter extends JsonAdapter<ClientConfiguration> {
    /**
     * Each name's position here is its case number in fromJson; the two must change together.
     */
    public final JsonReader.Options options;
    /**
     * Requested with a parameterized List<String> type so Moshi returns a typed list adapter.
     */
    public final JsonAdapter<List<String>> listOfStringAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> nullableStringAdapter;

    public ClientConfigurationJsonAdapter(Moshi moshi) {
        super();
        final Set set = EmptySet.INSTANCE;
        // Integer.TYPE requests the adapter for primitive int.
        this.intAdapter = moshi.adapter(Integer.TYPE, set, "theme");
        this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), set, "modules");
        // Shared by all eight optional string properties.
        this.nullableStringAdapter = moshi.adapter(String.class, set, "logo");
        this.options = JsonReader.Options.of("theme", "modules", "logo", "imprint", "privacyPolicy", "supportToken", "supportApiUrl", "termsOfUse", "matrixServer", "matrixPushServer");
    }

    @Override
    public ClientConfiguration fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Integer theme = null;
        List<String> modules = null;
        String logo = null;
        String imprint = null;
        String privacyPolicy = null;
        String supportToken = null;
        String supportApiUrl = null;
        String termsOfUse = null;
        String matrixServer = null;
        String matrixPushServer = null;
        while (reader.hasNext()) {
            // A result of -1 means the key is not among options.
            switch (reader.selectName(this.options)) {
                case -1: {
                    // Unknown property: skip its name and value.
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
                case 0: {
                    // An explicit null fails here at once, while an absent key is caught after the
                    // loop; a repeated key overwrites the earlier value.
                    theme = this.intAdapter.fromJson(reader);
                    if (theme == null) {
                        throw Util.unexpectedNull("theme", "theme", reader);
                    }
                    continue;
                }
                case 1: {
                    modules = this.listOfStringAdapter.fromJson(reader);
                    if (modules == null) {
                        throw Util.unexpectedNull("modules", "modules", reader);
                    }
                    continue;
                }
                case 2: {
                    // A null or absent logo simply stays null, with no error.
                    logo = this.nullableStringAdapter.fromJson(reader);
                    continue;
                }
                case 3: {
                    imprint = this.nullableStringAdapter.fromJson(reader);
                    continue;
                }
                case 4: {
                    privacyPolicy = this.nullableStringAdapter.fromJson(reader);
                    continue;
                }
                case 5: {
                    supportToken = this.nullableStringAdapter.fromJson(reader);
                    continue;
                }
                case 6: {
                    supportApiUrl = this.nullableStringAdapter.fromJson(reader);
                    continue;
                }
                case 7: {
                    termsOfUse = this.nullableStringAdapter.fromJson(reader);
                    continue;
                }
                case 8: {
                    matrixServer = this.nullableStringAdapter.fromJson(reader);
                    continue;
                }
                case 9: {
                    matrixPushServer = this.nullableStringAdapter.fromJson(reader);
                    continue;
                }
                default: {
                    continue;
                }
            }
        }
        // The object must close properly before required properties are validated.
        reader.endObject();
        // Example: {"modules":["chat"]} reaches here with theme still null and throws
        // missingProperty naming theme.
        if (theme == null) {
            throw Util.missingProperty("theme", "theme", reader);
        }
        // Unboxing after the null check cannot throw.
        final int themeValue = theme;
        if (modules == null) {
            throw Util.missingProperty("modules", "modules", reader);
        }
        // Arguments follow the constructor's order, which differs from the field declaration order
        // in ClientConfiguration.
        return new ClientConfiguration(themeValue, modules, logo, imprint, privacyPolicy, supportToken, supportApiUrl, termsOfUse, matrixServer, matrixPushServer);
    }

    @Override
    public void toJson(JsonWriter writer, ClientConfiguration clientConfiguration) throws IOException {
        // A null value throws NullPointerException with this message instead of writing JSON null.
        Objects.requireNonNull(clientConfiguration, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("theme");
        final JsonAdapter<Integer> intAdapter = this.intAdapter;
        // Writes theme, then the "modules" name.
        JsonWriterHelper.writeFields(clientConfiguration.theme, intAdapter, writer, "modules");
        // The modules value follows the "modules" name written by the helper call above.
        this.listOfStringAdapter.toJson(writer, clientConfiguration.modules);
        writer.name("logo");
        // Null strings go through the nullable adapter, so an unset optional property never throws
        // here.
        this.nullableStringAdapter.toJson(writer, clientConfiguration.logo);
        writer.name("imprint");
        this.nullableStringAdapter.toJson(writer, clientConfiguration.imprint);
        writer.name("privacyPolicy");
        this.nullableStringAdapter.toJson(writer, clientConfiguration.privacyPolicy);
        writer.name("supportToken");
        this.nullableStringAdapter.toJson(writer, clientConfiguration.supportToken);
        writer.name("supportApiUrl");
        this.nullableStringAdapter.toJson(writer, clientConfiguration.supportApiUrl);
        writer.name("termsOfUse");
        this.nullableStringAdapter.toJson(writer, clientConfiguration.termsOfUse);
        writer.name("matrixServer");
        this.nullableStringAdapter.toJson(writer, clientConfiguration.matrixServer);
        writer.name("matrixPushServer");
        this.nullableStringAdapter.toJson(writer, clientConfiguration.matrixPushServer);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Builds the fixed label "GeneratedJsonAdapter(ClientConfiguration)" with no field data.
        final StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter");
        sb.append("(ClientConfiguration)");
        final String string = sb.toString();
        return string;
    }
}
