package app.urlpreview;

import org.gallarel.android.sdk.internal.task.Task;

/**
 * Both the parameter and the result type are kotlin.Unit.
 */
public interface ClearPreviewUrlCacheTask extends Task<kotlin.Unit, kotlin.Unit> {
}
