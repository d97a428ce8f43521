/*
 * Decorates a Moshi adapter so that null is handled before the delegate ever sees it. Reading
 * returns null for a null token, and writing emits a JSON null for a null value. Every non-null
 * token or value passes through to the wrapped adapter.
 */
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
    public T fromJson(JsonReader reader) throws IOException {
        // peek does not consume, so on a non-null token the delegate still reads the whole value
        // from the same position.
        if (reader.peek() == JsonReader.Token.NULL) {
            // nextNull consumes the null token; without it the next read would still face the
            // null.
            return reader.nextNull();
        } else {
            return this.delegate.fromJson(reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            this.delegate.toJson(writer, value);
        }
    }

    @Override
    public String toString() {
        // A delegate whose toString is "X" gives "X.nullSafe()".
        return this.delegate + ".nullSafe()";
    }
}
