/*
 * An RxJava consumer used for both the result and the error of a download. Either way it removes
 * the event id from the view model's set of downloading ids and pushes that set to the subject, so
 * observers learn that the download ended. Kind 0 expects a ChatFile, and any other kind a
 * Throwable; the value is only cast and never read.
 */
package app.chat.roomdetail;

import androidx.annotation.NonNull;

import de.miritra.mapp.chat.roomdetail.ChatRoomDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PendingEventRemover implements io.reactivex.functions.Consumer {
    public final int kind;
    public final ChatRoomDetailViewModel viewModel;
    public final String eventId;

    @Override
    public final void accept(@NonNull Object value) {
        switch (kind) {
            case 0: {
                ChatRoomDetailViewModel viewModel = this.viewModel;
                String eventId = this.eventId;
                // The cast makes kind 0 throw ClassCastException if anything other than a ChatFile
                // arrives.
                ChatFile chatFile = (ChatFile) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(eventId, "$eventId");
                // Removal comes before onNext, so the emitted set no longer contains this id. The
                // set is emitted even when the id was already absent.
                viewModel.downloadingEventIds.remove(eventId);
                viewModel.downloadingEventIdsSubject.onNext(viewModel.downloadingEventIds);
                return;
            }
            default: {
                ChatRoomDetailViewModel viewModel = this.viewModel;
                String eventId = this.eventId;
                // On failure the id is dropped just as on success, so a failed download no longer
                // counts as in progress.
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(eventId, "$eventId");
                viewModel.downloadingEventIds.remove(eventId);
                viewModel.downloadingEventIdsSubject.onNext(viewModel.downloadingEventIds);
            }
        }
    }

    /**
     * kind 0 is for the success path and any other value for the error path.
     */
    public PendingEventRemover(@NonNull ChatRoomDetailViewModel viewModel, @NonNull String eventId, int kind) {
        super();
        this.kind = kind;
        this.viewModel = viewModel;
        this.eventId = eventId;
    }
}
