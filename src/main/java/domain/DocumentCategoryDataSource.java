/*
 * A storage contract for handbook categories that adds bulk writes and reactive reads to the
 * UuidStore base. Writes take whole lists, and reads return RxJava types.
 */
package domain;

import app.sops.ui.SopCategory;

import de.miritra.mapp.sops.DocumentCategory;

import app.model.store.UuidStore;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.UUID;

/**
 * Access to the stored handbook categories (table document_category), implemented by
 * DocumentCategoryDao. Only categories holding documents, directly or below them, are listed.
 */
public interface DocumentCategoryDataSource extends UuidStore<DocumentCategory> {
    void insert(List<DocumentCategory> categories);

    void clear();

    void deleteByIds(List<UUID> ids);

    Observable<SopCategory> observeById(UUID categoryId);

    /**
     * A one-shot check for a single category, not a stream.
     */
    Single<Boolean> hasChildren(UUID categoryId);

    /**
     * Returns the top-level categories; observeNonEmptyChildren then walks down the tree one level
     * at a time by parent id.
     */
    Observable<List<SopCategory>> observeNonEmptyRoots();

    Observable<List<SopCategory>> observeNonEmptyChildren(UUID parentId);
}
