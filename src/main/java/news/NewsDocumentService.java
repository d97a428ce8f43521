/*
 * Turns a news document id into its downloaded file. The repository lookup is the first step of
 * the stream, and SwitchMapper handles its result. SwitchMapper is given this service, so it can
 * reach the repository, the downloader provider and documentDir through the public fields.
 */
package news;

import app.room.SwitchMapper;

import de.miritra.mapp.core.FileDownloader;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.UUID;

import javax.inject.Provider;

/**
 * Downloads the file of a news document into documentDir. The file is named after the document's
 * title plus the extension of its MIME type (SwitchMapper case 16); a title that would lead out of
 * documentDir fails with a FileNotFoundException.
 */
public final class NewsDocumentService {
    public final NewsDocumentRepository repository;
    public final Provider<FileDownloader> fileDownloader;
    public final File documentDir;

    public NewsDocumentService(NewsDocumentRepository repository, Provider<FileDownloader> fileDownloader, File documentDir) {
        this.repository = repository;
        this.fileDownloader = fileDownloader;
        this.documentDir = documentDir;
    }

    /** Emits the downloaded file of the news document with the given id. */
    @SuppressWarnings("unchecked")
    public Single<File> downloadDocument(UUID id) {
        // subscribeOn moves the lookup's subscription, and with it the start of the chain, onto an
        // IO thread. Nothing runs until a caller subscribes, and each subscription runs the lookup
        // again.
        return repository.getDocumentFile(id).subscribeOn(Schedulers.io()).flatMap(new SwitchMapper(this));
    }
}
