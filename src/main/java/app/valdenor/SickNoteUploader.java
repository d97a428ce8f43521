/*
 * Implements FileUploader2 by running a ChatCallable built from the file and this uploader. Its
 * result is mapped to a Completable through SwitchMapper, and any error is resumed with
 * RoomFunctions.ERROR_TO_CONNECTION_RESULT. The work is subscribed on the io scheduler, and
 * FileDeleter removes the file afterward.
 */
package app.valdenor;

import de.miritra.mapp.valdenor.KeyEncryptionUtils;

import io.reactivex.Completable;
import app.room.ChatCallable;
import app.room.RoomFunctions;
import app.room.SwitchMapper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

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
    public Completable upload(File file) {
        // doFinally comes last, so the file is deleted only after the resumed Completable
        // completes or fails, or when the subscriber disposes it.
        Completable completion = new CompletableResumeNext(new SingleFlatMapCompletable(Single.fromCallable(new ChatCallable(file, this)), new SwitchMapper(this)), RoomFunctions.ERROR_TO_CONNECTION_RESULT).subscribeOn(Schedulers.io()).doFinally(new FileDeleter(file, 0));
        return completion;
    }

    public SickNoteUploader(SickNoteApi restService, FileEncryptionUtils fileEncryptionUtils, KeyEncryptionUtils keyEncryptionUtils) {
        this.restService = restService;
        this.fileEncryptionUtils = fileEncryptionUtils;
        this.keyEncryptionUtils = keyEncryptionUtils;
    }
}
