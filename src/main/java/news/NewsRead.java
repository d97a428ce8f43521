/*
 * Immutable value holding one read news id, set once by the constructor.
 */
package news;

import java.util.UUID;

/**
 * Marks one news item as read. Stored in news_read, whose only column is the news id.
 */
public final class NewsRead {
    public final UUID id;

    public NewsRead(UUID id) {
        this.id = id;
    }
}
