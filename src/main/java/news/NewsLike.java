/*
 * Immutable value holding one liked news id, set once by the constructor.
 */
package news;

import java.util.UUID;

/**
 * Marks one news item as liked. Stored in news_like, whose only column is the news id.
 */
public final class NewsLike {
    public final UUID id;

    public NewsLike(UUID id) {
        this.id = id;
    }
}
