package app.chat.roomdetail;

import androidx.annotation.NonNull;

import com.airbnb.mvrx.MavericksViewModel;

import de.miritra.mapp.chat.roomdetail.ChatRoomDetailViewModel;
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailViewModel$sendFileMessage$1$2$1;
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailViewModel$sendImageMessage$2$2$1;
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailViewModel$sendVideoMessage$2$2$1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Error callback for sending attachments. Kind 0 wraps the throwable for a file, 1 for an image,
 * and any other value for a video; the wrapper then goes to the view model's k.
 */
public final class MessageErrorHandler
        implements ja.e_2 {
    public final int kind;
    public final ChatRoomDetailViewModel viewModel;

    @Override
    public final void accept(@NonNull Object object) {
        final MavericksViewModel viewModel = this.viewModel;
        // A value that is not a Throwable throws ClassCastException before the view model is
        // touched.
        final Throwable throwable = (Throwable) object;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        switch (kind) {
            case 0 -> viewModel.k(new ChatRoomDetailViewModel$sendFileMessage$1$2$1(throwable));
            case 1 -> viewModel.k(new ChatRoomDetailViewModel$sendImageMessage$2$2$1(throwable));
            default -> viewModel.k(new ChatRoomDetailViewModel$sendVideoMessage$2$2$1(throwable));
        }
    }

    public MessageErrorHandler(@NonNull ChatRoomDetailViewModel viewModel, int kind) {
        super();
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
