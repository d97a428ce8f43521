/*
 * Turns each content state change into the visibility, progress and text of one progress bar and
 * one label. Idle hides both and resets the bar. Progress shows a percentage and a
 * downloaded-of-total text, but only when the total size is known. Indeterminate shows a spinning
 * bar. Cancelled and Failed reset and hide both views; any other state leaves them unchanged.
 */
package app.chat.roomdetail;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.miritra.staffice.R;

import android.text.format.Formatter;

import kotlin.jvm.internal.Intrinsics;

import org.gallarel.android.sdk.api.session.content.ContentStateTracker;

public final class DownloadProgressUpdater
        implements ContentStateTracker.Listener {
    public final ProgressBar progressBar;
    public final TextView progressText;
    /**
     * A null total makes Progress states leave the views untouched, since no percentage can be
     * derived.
     */
    public final Long totalSize;

    @Override
    public void onStateChanged(@NonNull final ContentStateTracker.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        if (Intrinsics.areEqual(state, ContentStateTracker.State.Idle.INSTANCE)) {
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            // Idle resets the bar but keeps the label's last text; only Cancelled and Failed clear
            // it.
            progressBar.setProgress(0);
            progressBar.setIndeterminate(false);
        } else if (state instanceof ContentStateTracker.State.Progress) {
            final long bytes = ((ContentStateTracker.State.Progress) state).bytes;
            final Long totalSize = this.totalSize;
            if (totalSize != null) {
                progressBar.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);
                // Float division keeps fractions. For example, 512000 bytes of 2048000 gives 0.25
                // × 100 = 25.0, and setProgress receives 25. Integer division would give 0 until
                // the download completes.
                final float progress = (float) bytes / (float) totalSize * 100.0f;
                // Indeterminate mode is switched off first, so a bar left spinning by an earlier
                // Indeterminate state shows real progress again.
                progressBar.setIndeterminate(false);
                progressBar.setProgress((int) progress);
                final Context context = progressText.getContext();
                final Object[] formatArgs = new Object[2];
                final Context bytesContext = progressText.getContext();
                Intrinsics.checkNotNullExpressionValue(bytesContext, "progressText.context");
                formatArgs[0] = Formatter.formatShortFileSize(bytesContext, bytes);
                final Context totalContext = progressText.getContext();
                Intrinsics.checkNotNullExpressionValue(totalContext, "progressText.context");
                formatArgs[1] = Formatter.formatShortFileSize(totalContext, totalSize);
                // The string resource receives two short size strings in order: bytes downloaded
                // first, then the total size.
                progressText.setText((CharSequence) context.getString(R.string.download_file_progress, formatArgs));
            }
        } else if (Intrinsics.areEqual(state, ContentStateTracker.State.Indeterminate.INSTANCE)) {
            // Only the bar changes here; the label keeps whatever visibility and text it had.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        } else if (Intrinsics.areEqual(state, ContentStateTracker.State.Cancelled.INSTANCE) ||
                state instanceof ContentStateTracker.State.Failed) {
            // Progress and text are reset before hiding, so the next download starts from an empty
            // bar and label.
            progressBar.setProgress(0);
            progressText.setText((CharSequence) "");
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
        }
    }

    public DownloadProgressUpdater(@NonNull final ProgressBar progressBar, @NonNull final TextView textView, @Nullable final Long totalSize) {
        super();
        this.progressBar = progressBar;
        this.progressText = textView;
        this.totalSize = totalSize;
    }
}
