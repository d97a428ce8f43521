/*
 * Immutable request body that holds only the non-null comment text. Equality, hashing and the
 * string form all rely on that text alone, so two bodies are equal exactly when their texts are
 * equal.
 */
package de.miritra.mapp.newscomments;

import concat.StringConcat;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class EditCommentBody {

    public final String text;

    public EditCommentBody(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EditCommentBody)) {
            return false;
        } else {
            EditCommentBody otherBody = (EditCommentBody) other;
            return Intrinsics.areEqual(this.text, otherBody.text);
        }
    }

    @Override
    public int hashCode() {
        // Using the text's own hash keeps hashCode consistent with equals, which also compares
        // only the text.
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return StringConcat.join("EditCommentBody(text=", this.text, ")");
    }

}
