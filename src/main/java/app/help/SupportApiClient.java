/*
 * Implements SupportApi by delegating to the Retrofit service and adding error handling and
 * threading.
 */
package app.help;

import de.miritra.mapp.help.HelpFormBody;

import io.reactivex.internal.operators.completable.CompletableResumeNext;

import app.room.ChatMapper;

import kotlin.jvm.internal.Intrinsics;

public final class SupportApiClient implements SupportApi {
    public final SupportRestService restService;

    @Override
    public io.reactivex.Completable submit(String url, String token, HelpFormBody formBody) {
        // A null URL or token throws here before any request is built.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(token, "token");
        io.reactivex.Completable request = this.restService.postForm(url, token, formBody);
        // A failed request resumes with whatever ChatMapper.unauthorizedErrorMapper returns for the error,
        // rather than failing straight through.
        return new CompletableResumeNext(request, ChatMapper.unauthorizedErrorMapper).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public SupportApiClient(SupportRestService restService) {
        Intrinsics.checkNotNullParameter(restService, "restService");
        this.restService = restService;
    }
}
