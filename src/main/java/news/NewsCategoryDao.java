/*
 * Room data access for news categories on top of UuidStore: a subscription flag update, a bulk
 * delete by id and a sorted list stream.
 */
package news;

import de.miritra.mapp.news.NewsCategory;

import app.model.store.UuidStore;

import java.util.List;
import java.util.UUID;

/**
 * Room DAO for the news_category table.
 */
public interface NewsCategoryDao extends UuidStore<NewsCategory> {
    /**
     * Sets the subscribed flag of the category with the given id.
     */
    void setSubscribed(UUID id, boolean state);

    void deleteByIds(List<UUID> ids);

    /**
     * All categories, sorted by name, re-emitted whenever news_category changes.
     */
    io.reactivex.Observable<List<NewsCategory>> observeAll();
}
