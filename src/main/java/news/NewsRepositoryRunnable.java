package news;

import de.miritra.mapp.news.NewsRepositoryImpl;
import de.miritra.mapp.news.RemoveDocumentIdFromSet;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * A repository action for one id that runs later; the type picks the action.
 */
public final class NewsRepositoryRunnable implements io.reactivex.functions.Action {

    // 0: set the category flag to false, 1: end the document download (drop its id from the downloading set), otherwise: set the category flag to true
    public final int type;
    public final NewsRepositoryImpl repository;
    public final UUID id;

    @Override
    public final void run() {
        // The null checks run here, not at construction, so a null repository or id fails only
        // when run.
        switch (this.type) {
            case 0: {
                NewsRepositoryImpl repository = this.repository;
                UUID categoryId = this.id;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(categoryId, "$categoryId");
                repository.getCategoryDao().setSubscribed(categoryId, false);
                return;
            }
            case 1: {
                NewsRepositoryImpl repository = this.repository;
                UUID id = this.id;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(id, "$id");
                // Every run takes this id out of the repository's set of downloading documents.
                repository.updateDownloading(new RemoveDocumentIdFromSet(id));
                return;
            }
            default: {
                NewsRepositoryImpl repository = this.repository;
                UUID categoryId = this.id;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(categoryId, "$categoryId");
                // Any type other than 0 and 1 lands here and sets the flag to true.
                repository.getCategoryDao().setSubscribed(categoryId, true);
                return;
            }
        }
    }

    public NewsRepositoryRunnable(NewsRepositoryImpl repository, UUID id, int type) {
        this.type = type;
        this.repository = repository;
        this.id = id;
    }
}
