package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/**
 * Wraps an adapter so that JSON null is read and written as null.
 *
 * @param <T> The type parameter
 */
public final class NullSafeAdapter<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> delegate;

    public NullSafeAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T a(JsonReader reader) throws IOException {
        // A NULL token is handled here and never reaches the delegate.
        if (reader.a0() == JsonReader.Token.NULL) {
            return reader.U();
        } else {
            return this.delegate.a(reader);
        }
    }

    @Override
    public void h(JsonWriter writer, T value) throws IOException {
        // Null values never reach the delegate, so it only sees non-null input.
        if (value == null) {
            writer.F();
        } else {
            this.delegate.h(writer, value);
        }
    }

    @Override
    public String toString() {
        return this.delegate + ".nullSafe()";
    }
}
