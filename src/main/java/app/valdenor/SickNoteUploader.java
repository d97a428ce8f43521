package app.valdenor;

import de.miritra.mapp.valdenor.KeyEncryptionUtils;

import app.reactive.CompletionTask;
import app.room.ChatCallable;
import app.room.RoomFunctions;
import app.room.SwitchMapper;
import app.scheduling.SchedulerProvider;
import app.single.DeferredSingle;

import io.reactivex.internal.operators.completable.CompletableResumeNext;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import java.io.File;

/**
 * Uploads a file; the local file is deleted once the upload terminates.
 */
public final class SickNoteUploader implements FileUploader2 {

    public final SickNoteApi restService;
    public final FileEncryptionUtils fileEncryptionUtils;
    public final KeyEncryptionUtils keyEncryptionUtils;


    @Override
    public CompletionTask upload(File file) {
        // An upstream error resumes with the result of ERROR_TO_CONNECTION_RESULT; work runs on
        // the background scheduler, and the file is deleted after termination on success or error,
        // so a retry needs a new file.
        CompletionTask completion = new CompletableResumeNext(new SingleFlatMapCompletable(new DeferredSingle(new ChatCallable(file, this), 1), new SwitchMapper(this)), RoomFunctions.ERROR_TO_CONNECTION_RESULT).runOn(SchedulerProvider.BACKGROUND).finallyDo(new FileDeleter(file, 0));
        return completion;
    }

    public SickNoteUploader(SickNoteApi restService, FileEncryptionUtils fileEncryptionUtils, KeyEncryptionUtils keyEncryptionUtils) {
        this.restService = restService;
        this.fileEncryptionUtils = fileEncryptionUtils;
        this.keyEncryptionUtils = keyEncryptionUtils;
    }
}
