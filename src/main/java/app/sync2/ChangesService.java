/*
 * Retrofit endpoint: GET changes with since and force_full_personal_sync query parameters,
 * emitting one Changes; a null since is left out.
 */
package app.sync2;

import de.miritra.mapp.sync.Changes;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface ChangesService {
  @GET(value="changes")
  public Single<Changes> fetchChanges(@Query(value="since") Long since, @Query(value="force_full_personal_sync") boolean forceFullPersonalSync);
}
