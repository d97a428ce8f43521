/*
 * Immutable value type for one news entry, identified by its UUID through Identifiable. equals
 * compares all twelve fields, and hashCode folds them in the same order with multiplier 31. Two
 * entries are therefore equal only when every field matches, including counters such as visits and
 * likes; a difference in likes alone makes them unequal. Only video and videoSize are treated as
 * nullable by hashCode.
 */
package de.miritra.mapp.news;

import com.squareup.moshi.JsonClass;

import hashing.HashCombiner;

import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import app.model.store.Identifiable;

@JsonClass(generateAdapter = true)
public final class News implements Identifiable {
    public final UUID id;
    public final String headline;
    public final String image;
    public final String content;
    public final UUID categoryId;
    public final boolean important;
    public final String video;
    /**
     * Boxed so it can be null; hashCode maps null to 0, as it does for video.
     */
    public final Integer videoSize;
    public final Date publishedAt;
    public final int visits;
    public final int likes;
    public final boolean commentsEnabled;

    /**
     * Returns the same id that equals, hashCode and toString use, satisfying Identifiable.
     */
    @Override
    public UUID getId() {
        return this.id;
    }

    public News(UUID id, String headline, String image, String content, UUID categoryId, boolean important, String video, Integer videoSize, Date publishedAt, int visits, int likes, boolean commentsEnabled) {
        this.id = id;
        this.headline = headline;
        this.image = image;
        this.content = content;
        this.categoryId = categoryId;
        this.important = important;
        this.video = video;
        this.videoSize = videoSize;
        this.publishedAt = publishedAt;
        this.visits = visits;
        this.likes = likes;
        this.commentsEnabled = commentsEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof News)) {
            return false;
        } else {
            News news = (News) o;
            if (!Objects.equals(this.getId(), news.getId())) {
                return false;
            } else if (!Objects.equals(this.headline, news.headline)) {
                return false;
            } else if (!Objects.equals(this.image, news.image)) {
                return false;
            } else if (!Objects.equals(this.content, news.content)) {
                return false;
            } else if (!Objects.equals(this.categoryId, news.categoryId)) {
                return false;
            } else if (this.important != news.important) {
                return false;
            } else if (!Objects.equals(this.video, news.video)) {
                return false;
            } else if (!Objects.equals(this.videoSize, news.videoSize)) {
                return false;
            } else if (!Objects.equals(this.publishedAt, news.publishedAt)) {
                return false;
            } else if (this.visits != news.visits) {
                return false;
            } else if (this.likes != news.likes) {
                return false;
            } else {
                return this.commentsEnabled == news.commentsEnabled;
            }
        }
    }

    @Override
    public int hashCode() {
        // id, categoryId and publishedAt are dereferenced directly, so hashing a News with any of
        // them null throws NullPointerException.
        int result = this.id.hashCode() * 31;
        // combine is given the field, the running hash and the multiplier 31, and its result feeds
        // the next step directly.
        result = HashCombiner.combine(this.headline, result, 31);
        result = HashCombiner.combine(this.image, result, 31);
        result = HashCombiner.combine(this.content, result, 31);
        result = (this.categoryId.hashCode() + result) * 31;
        // Booleans contribute 1 or 0, e.g. a running value r with important true becomes (r + 1) *
        // 31.
        result = (result + (this.important ? 1 : 0)) * 31;
        result = (result + (this.video == null ? 0 : this.video.hashCode())) * 31;
        result = (result + (this.videoSize != null ? this.videoSize.hashCode() : 0)) * 31;
        // Folds publishedAt, visits and likes in one expression: with h the publishedAt hash and r
        // the running value, this yields (((h + r) * 31 + visits) * 31 + likes) * 31, wrapping on
        // overflow like any int arithmetic.
        result = (((this.publishedAt.hashCode() + result) * 31 + this.visits) * 31 + this.likes) * 31;
        return result + (this.commentsEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        return "News(id=" + this.getId() + ", headline=" + this.headline + ", image=" + this.image + ", content=" + this.content + ", categoryId=" + this.categoryId + ", important=" + this.important + ", video=" + this.video + ", videoSize=" + this.videoSize + ", publishedAt=" + this.publishedAt + ", visits=" + this.visits + ", likes=" + this.likes + ", commentsEnabled=" + this.commentsEnabled + ")";
    }
}
