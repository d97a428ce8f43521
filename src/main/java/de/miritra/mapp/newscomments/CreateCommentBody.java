/*
 * Immutable request body carrying a news UUID, the comment text and an optional reply UUID. The
 * constructor rejects a null news or text, but reply may be null. Equality, hashing and the string
 * form cover all three fields, so two bodies built from the same values are interchangeable, for
 * example as map keys. Moshi reads and writes it through CreateCommentBodyJsonAdapter.
 */
package de.miritra.mapp.newscomments;

import com.squareup.moshi.JsonClass;

import hashing.HashCombiner;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import app.ixrotor.TextBuilder;

@JsonClass(generateAdapter = true)
public final class CreateCommentBody {

    public final UUID news;
    public final String text;
    public final UUID reply;

    /**
     * reply is the only argument that is not null-checked, so it is the only field that may be
     * null.
     */
    public CreateCommentBody(UUID news, String text, UUID reply) {
        Intrinsics.checkNotNullParameter(news, "news");
        Intrinsics.checkNotNullParameter(text, "text");
        this.news = news;
        this.text = text;
        this.reply = reply;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreateCommentBody)) {
            return false;
        } else {
            CreateCommentBody otherBody = (CreateCommentBody) other;
            if (!Intrinsics.areEqual(this.news, otherBody.news)) {
                return false;
            } else if (!Intrinsics.areEqual(this.text, otherBody.text)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.reply, otherBody.reply);
            }
        }
    }

    @Override
    public int hashCode() {
        // The news hash is multiplied by 31 and passed to HashCombiner together with the text. The
        // reply hash is then added without a further multiply, and a null reply counts as 0.
        // Because this uses the same three fields as equals, equal bodies get equal hashes.
        int result = HashCombiner.combine(this.text, this.news.hashCode() * 31, 31);
        UUID reply = this.reply;
        return result + (reply == null ? 0 : reply.hashCode());
    }

    @Override
    public String toString() {
        UUID news = this.news;
        String text = this.text;
        UUID reply = this.reply;
        return TextBuilder.joinParts("CreateCommentBody(news=", news, ", text=", text, ", reply=").append(reply).append(")").toString();
    }

}
