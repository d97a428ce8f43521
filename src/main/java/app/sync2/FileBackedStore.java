/*
 * Keeps a directory of per-entity files in step with a delegate UuidStore. Each insert or removal
 * first deletes the files whose names contain the affected UUIDs, found through FileIdFilter, and
 * only then calls the delegate. clear deletes every file the directory lists before clearing the
 * delegate. File deletion results are ignored, so a file that fails to delete does not stop the
 * delegate call.
 */
package app.sync2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.EmptySet;

import app.model.store.Identifiable;
import app.model.store.UuidStore;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/*
 * Store that deletes the files named after entity ids before passing calls on to the delegate.
 */
public final class FileBackedStore<T extends Identifiable>
implements UuidStore {
    public final File directory;
    public final UuidStore<T> delegate;

    public FileBackedStore(UuidStore<T> delegate, File directory) {
        this.delegate = delegate;
        this.directory = directory;
    }

    @Override
    public void clear() {
        // listFiles returns null when the directory is missing or cannot be read; that becomes an
        // empty set, so only the delegate is cleared.
        File[] fileArray = this.directory.listFiles();
        Set set;
        if (fileArray == null) {
            set = null;
        } else {
            set = ArraysKt.toSet(fileArray);
        }
        this.deleteFiles(set == null ? EmptySet.INSTANCE : set);
        this.delegate.clear();
    }

    public final void deleteFiles(Iterable<? extends File> files) {
        Iterator<? extends File> iterator = files.iterator();
        while (iterator.hasNext()) {
            File it = iterator.next();
            if (!it.exists()) continue;
            try {
                // delete() declares no IOException; this keeps the handler below legal
                if (false) {
                    throw (IOException) null;
                }
                it.delete();
            }
            catch (IOException iOException) {}
        }
    }

    public final void deleteByIds(Iterable<UUID> ids) {
        File[] fileArray = this.directory.listFiles(new FileIdFilter(ids));
        if (fileArray != null) {
            this.deleteFiles(ArraysKt.toSet(fileArray));
        }
    }

    @Override
    public void insertAll(List entities) {
        Intrinsics.checkNotNullParameter(entities, "entities");
        // Presized to the number of entities.
        Collection<UUID> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        Iterator iterator = entities.iterator();
        while (iterator.hasNext()) {
            ids.add(((Identifiable) iterator.next()).getId());
        }
        // Files for every incoming id go first, so no file survives for an entity that is inserted
        // again.
        this.deleteByIds(ids);
        this.delegate.insertAll(entities);
    }

    @Override
    public void removeUuids(List ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        this.deleteByIds((Iterable<UUID>)ids);
        this.delegate.removeUuids(ids);
    }
}
