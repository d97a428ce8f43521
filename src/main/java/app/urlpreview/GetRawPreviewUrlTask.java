/*
 * Declares a task that maps GetRawPreviewUrlParams to a raw Map<String, Object> response. The
 * params class holds no fields: equality comes down to the type check, the hash is constant and
 * the printed form is fixed.
 */
package app.urlpreview;

import java.util.Map;
import java.util.Objects;

import org.gallarel.android.sdk.internal.task.Task;

public interface GetRawPreviewUrlTask extends Task<GetRawPreviewUrlTask.GetRawPreviewUrlParams, Map<String, Object>> {
    public static final class GetRawPreviewUrlParams {

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GetRawPreviewUrlParams)) {
                return false;
            }
            Objects.requireNonNull((GetRawPreviewUrlParams) obj);
            // Both comparisons below are between null constants and always succeed. Any two
            // GetRawPreviewUrlParams are therefore equal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return true;
        }

        // All instances are equal, so the hash is constant.
        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "Params(url=null, timestamp=null)";
        }
    }
}
