/*
 * An RxJava consumer for upload errors. It casts the received value to Throwable and passes it to
 * the view model's failure callback for file, image or video, as chosen by kind.
 */
package app.chat.roomdetail;

import androidx.annotation.NonNull;

import com.airbnb.mvrx.MavericksViewModel;

import de.miritra.mapp.chat.roomdetail.ChatRoomDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MessageErrorHandler
        implements io.reactivex.functions.Consumer {
    public final int kind;
    public final ChatRoomDetailViewModel viewModel;

    @Override
    public final void accept(@NonNull Object object) {
        final MavericksViewModel viewModel = this.viewModel;
        // The cast requires the emitted value to be a Throwable; anything else throws
        // ClassCastException.
        final Throwable throwable = (Throwable) object;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        switch (kind) {
            // 0 reports a file, 1 an image, and any other value a video.
            case 0 -> this.viewModel.onFileSendFailed(throwable);
            case 1 -> this.viewModel.onImageSendFailed(throwable);
            default -> this.viewModel.onVideoSendFailed(throwable);
        }
    }

    public MessageErrorHandler(@NonNull ChatRoomDetailViewModel viewModel, int kind) {
        super();
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
