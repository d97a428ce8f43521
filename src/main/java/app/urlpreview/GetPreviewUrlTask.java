/*
 * Declares a task that turns GetPreviewUrlParams into PreviewUrlData. The params class holds no
 * fields. Its equals depends only on the type check, its hashCode is constant, and its toString
 * reports url, timestamp and cacheStrategy as null.
 */
package app.urlpreview;

import java.util.Objects;

import org.gallarel.android.sdk.internal.task.Task;

import org.gallarel.android.sdk.api.session.media.PreviewUrlData;

public interface GetPreviewUrlTask extends Task<GetPreviewUrlTask.GetPreviewUrlParams, PreviewUrlData> {

    final class GetPreviewUrlParams {

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GetPreviewUrlParams)) {
                return false;
            }
            Objects.requireNonNull((GetPreviewUrlParams) obj);
            // This comparison and the two that follow each compare two null constants, so they
            // always pass. The result is decided by the instanceof test alone.
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return true;
        }

        // Constant, since all instances compare equal.
        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            // This is a fixed string, so every instance prints the same way.
            return "Params(url=null, timestamp=null, cacheStrategy=null)";
        }


    }
}
