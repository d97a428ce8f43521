/*
 * Value type for an error payload's status code and message, with equality, hashing and a readable
 * string built from both fields.
 */
package de.miritra.mapp.network;

import com.squareup.moshi.JsonClass;

import java.util.Objects;

/*
  General error information
 */
@JsonClass(generateAdapter = true)
public final class ErrorResponseBody {
    /**
     * A primitive, so an absent status code cannot default to zero here; the adapter raises an
     * error instead.
     */
    public final int statusCode;
    public final String message;

    public ErrorResponseBody(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ErrorResponseBody)) {
            return false;
        } else {
            ErrorResponseBody body = (ErrorResponseBody) o;
            if (this.statusCode != body.statusCode) {
                return false;
            } else {
                return Objects.equals(this.message, body.message);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.statusCode;
        // message is dereferenced without a null check, so it must be non-null; the generated
        // adapter enforces this by rejecting a null or missing message.
        result = result * 31 + this.message.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ErrorResponseBody(statusCode=" + this.statusCode + ", message=" + this.message + ")";
    }
}
