/*
 * Drives a progress bar and its caption from transfer-state callbacks. onTransferStateChanged
 * matches the concrete state type and either hides both views, or hands off to showStepProgress
 * for encryption steps (percentage only), or to showTransferProgress for sending steps (percentage
 * plus formatted byte sizes); compression states are set inline. The two views are fixed at
 * construction and changed in place on every callback, so callbacks must arrive on the thread that
 * owns those views.
 */
package app.chat.roomdetail;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import android.text.format.Formatter;
import de.miritra.staffice.R;
import org.gallarel.android.sdk.api.session.content.DownloadStateRegistry;

public final class ProgressBinder implements DownloadStateRegistry.TransferListener {

    public final ProgressBar progressBar;
    public final TextView progressText;

    public ProgressBinder(ProgressBar progressBar, TextView progressText) {
        this.progressBar = progressBar;
        this.progressText = progressText;
    }


    @Override
    public void onTransferStateChanged(DownloadStateRegistry.TransferState state) {
        // Idle only hides the views and keeps the last progress value and text, whereas Cancelled
        // and Failed below also reset them to 0 and empty; a state matching no branch leaves the
        // views untouched.
        if (state instanceof DownloadStateRegistry.TransferState.Idle){
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
        } else if (state instanceof DownloadStateRegistry.TransferState.EncryptingThumbnail){
            // This state carries no counters, so 0 of 0 is passed and the total > 0 guard in
            // showStepProgress makes it 0%.
            showStepProgress(R.string.send_file_step_encrypting_thumbnail, 0, 0);
        } else if (state instanceof DownloadStateRegistry.TransferState.SendingThumbnail){
            var sendingThumbnail = (DownloadStateRegistry.TransferState.SendingThumbnail) state;
            showTransferProgress(R.string.send_file_step_sending_thumbnail, sendingThumbnail.current, sendingThumbnail.total);
        } else if (state instanceof DownloadStateRegistry.TransferState.EncryptingFile){
            var encryptingFile = (DownloadStateRegistry.TransferState.EncryptingFile) state;
            showStepProgress(R.string.send_file_step_encrypting_file, encryptingFile.current, encryptingFile.total);
        } else if (state instanceof DownloadStateRegistry.TransferState.SendingFile){
            var sendingFile = (DownloadStateRegistry.TransferState.SendingFile) state;
            showTransferProgress(R.string.send_file_step_sending_file, sendingFile.current, sendingFile.total);
        } else if (state instanceof DownloadStateRegistry.TransferState.Cancelled){
            progressBar.setProgress(0);
            progressText.setText("");
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
        } else if (state instanceof DownloadStateRegistry.TransferState.Failed){
            progressBar.setProgress(0);
            progressText.setText("");
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
        } else if (state instanceof DownloadStateRegistry.TransferState.CompressingImage){
            progressBar.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            // Image compression reports no fraction, so the bar switches to indeterminate and the
            // caption takes no argument.
            progressBar.setIndeterminate(true);
            progressText.setText(progressText.getContext().getString(R.string.send_file_step_compressing_image));
        } else if (state instanceof DownloadStateRegistry.TransferState.CompressingVideo){
            var compressingVideo = (DownloadStateRegistry.TransferState.CompressingVideo) state;
            progressBar.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(false);
            // The progress value is truncated to int and used as-is for both the bar and the
            // caption's format argument, e.g. 42.7 shows as 42.
            progressBar.setProgress((int) compressingVideo.progress);
            progressText.setText(progressText.getContext().getString(R.string.send_file_step_compressing_video, (int) compressingVideo.progress));
        }
    }

    /**
     * Bar value is cur / total * 100 in float, then truncated, e.g. cur 3, total 4 gives 75.0 and
     * 75; with total 0 or less the guard yields 0. The caption is the plain string without size
     * arguments.
     */
    public final void showStepProgress(int messageRes, long cur, long total) {
        progressBar.setVisibility(View.VISIBLE);
        float progress = total > 0 ? (float) cur / total * 100 : 0;
        progressBar.setIndeterminate(false);
        progressBar.setProgress((int) progress);
        progressText.setVisibility(View.VISIBLE);
        progressText.setText(progressText.getContext().getString(messageRes));
    }

    public final void showTransferProgress(int messageRes, long cur, long total) {
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        progressBar.setIndeterminate(false);
        // Division runs in float before the int cast, so byte counts beyond int range still scale
        // into a percentage, e.g. 512000 of 1024000 gives 50.
        progressBar.setProgress((int) ((float) cur / total * 100));
        // The string resource is filled with two human-readable sizes from formatShortFileSize,
        // the bytes sent so far first and the total second.
        progressText.setText(progressText.getContext().getString(
                messageRes,
                Formatter.formatShortFileSize(progressText.getContext(), cur),
                Formatter.formatShortFileSize(progressText.getContext(), total)
        ));
    }
}
