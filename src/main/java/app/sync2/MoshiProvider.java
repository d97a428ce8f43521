/*
 * Holds the Moshi instance that each MoshiConverter reads whenever it serializes or deserializes a
 * value.
 */
package app.sync2;

import com.squareup.moshi.Moshi;

import app.model.store.ConverterProvider;
import kotlin.jvm.internal.Intrinsics;

public final class MoshiProvider
implements ConverterProvider {
    public final Moshi moshi;

    public MoshiProvider(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.moshi = moshi;
    }
}
