package app.urlpreview;

import org.gallarel.android.sdk.internal.task.Task;

/**
 * Both the parameter and the result type are xb.e_2.
 */
public interface ClearPreviewUrlCacheTask extends Task<xb.e_2, xb.e_2> {
}
