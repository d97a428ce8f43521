/*
 * Wraps the Retrofit call for accepting the terms, so that callers see the app's exceptions
 * instead of HTTP errors and the request runs off the calling thread.
 */
package legal;

import de.miritra.mapp.network.ConnectionException;
import de.miritra.mapp.network.UnauthorizedException;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

/**
 * Sends through StaticContentRestService on Schedulers.io(). A 401 fails with
 * UnauthorizedException, every other failure with ConnectionException.
 */
public final class StaticContentRepositoryImpl implements StaticContentRepository {

    public final StaticContentRestService restService;

    public StaticContentRepositoryImpl(StaticContentRestService restService) {
        this.restService = restService;
    }

    @Override
    public Completable acceptTermsOfUse() {
        return this.restService.acceptTermsOfUse()
                .onErrorResumeNext(error -> {
                    // Only HTTP 401 maps to UnauthorizedException. Other HTTP codes, IO errors and
                    // anything else become ConnectionException, and the original error is kept as
                    // the cause.
                    if (error instanceof HttpException && ((HttpException) error).code() == 401) {
                        return Completable.error(new UnauthorizedException(error));
                    }
                    return Completable.error(new ConnectionException(error));
                })
                .subscribeOn(Schedulers.io());
    }
}
