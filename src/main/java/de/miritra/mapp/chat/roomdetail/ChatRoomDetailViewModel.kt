/*
 * Drives the chat room screen as a Mavericks view model over the state's room id. The init block
 * points the notification drawer at this room and streams room info, room, session, typing users
 * and the public flag into state. It also attaches a timeline listener that turns every snapshot
 * into list rows. User actions (sending, resending, deleting, typing, picking and sending
 * attachments, downloading, leaving) call RoomService, RoomActions or the session and write their
 * progress into Async fields of the state. Ids of downloads in progress live in a mutable set that
 * timelineItems reads and a BehaviorSubject republishes. onCleared releases the drawer's room and
 * disposes the timeline.
 */
package de.miritra.mapp.chat.roomdetail

import android.content.Intent
import android.net.Uri
import app.chat.ChatService
import app.chat.ChatFileRecord
import app.chat.LocalChatFileDao
import app.chat.roomdetail.ChatFile
import app.chat.roomdetail.ChatRoomDetailState
import app.chat.roomdetail.NoticeItem
import app.chat.roomdetail.OtherMessageFileItem
import app.chat.roomdetail.OtherMessageImageItem
import app.chat.roomdetail.OtherMessageItemVideo
import app.chat.roomdetail.OtherMessageTextItem
import app.chat.roomdetail.OwnMessageItemFile
import app.chat.roomdetail.OwnMessageItemImage
import app.chat.roomdetail.OwnMessageItemText
import app.chat.roomdetail.OwnMessageItemVideo
import app.chat.roomdetail.TimelineItem
import app.room.RoomActions
import app.room.RoomService
import app.valdenor.PictureStorage
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import dagger.Lazy
import de.miritra.chat.notifications.NotificationDrawerManager
import de.miritra.mapp.core.LocalFileUtils
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import org.gallarel.android.sdk.api.session.room.model.message.MessageWithAttachmentContent
import org.gallarel.android.sdk.api.session.room.model.message.getFileName
import org.gallarel.android.sdk.api.session.room.read.ReadService
import org.gallarel.android.sdk.api.session.room.send.SendState
import org.gallarel.android.sdk.api.session.room.timeline.Timeline
import org.gallarel.android.sdk.api.session.room.typing.userIsTyping
import org.gallarel.android.sdk.api.session.room.typing.userStopsTyping
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.rx.unwrap
import viewmodel.ReflectionViewModelFactory
import java.io.File
import java.util.UUID
import kotlin.reflect.KProperty1

/**
 * The open chat room: its summary, timeline, typing users, and the sending, downloading and
 * picking of attachments. The argument order matches app.di.ChatRoomDetailViewModelFactory.
 */
class ChatRoomDetailViewModel(
    state: ChatRoomDetailState,
    val roomRepository: RoomService,
    val sessionRepository: RoomActions,
    val pictureStorage: PictureStorage,
    val notificationDrawerManager: NotificationDrawerManager,
    val localFileUtils: Lazy<LocalFileUtils>,
    val chatService: ChatService,
    val localChatFileDao: LocalChatFileDao,
) : BaseMvRxViewModel<ChatRoomDetailState>(state), androidx.lifecycle.DefaultLifecycleObserver {

    companion object ChatRoomDetailViewModelFactory : MavericksViewModelFactory<ChatRoomDetailViewModel, ChatRoomDetailState>
    by ReflectionViewModelFactory(ChatRoomDetailViewModel::class.java)

    /**
     * Fixed at creation; every call below targets this room.
     */
    val roomId: String = state.id

    /** The ids of events whose attachment is being downloaded; republished on every change. */
    @JvmField val downloadingEventIds: MutableSet<String> = LinkedHashSet()
    /**
     * Always emits this same set object, so a subscriber sees its contents at the moment it reads
     * them, not a frozen copy.
     */
    @JvmField val downloadingEventIdsSubject: BehaviorSubject<Set<String>> = BehaviorSubject.createDefault(downloadingEventIds)

    /** The texts of the room's notices (creation, membership, name). */
    private val notices = strings.StringSource(localFileUtils.get().context)

    /** Set once the room's timeline has been created; the fragment pages it at the list's edges. */
    lateinit var timeline: Timeline

    /** The latest timeline snapshot, newest first. */
    var timelineEvents: List<TimelineEvent> = emptyList()

    init {
        // messages of the open room are not notified
        notificationDrawerManager.currentRoomId = roomId
        // Also clears notifications already shown for this room.
        notificationDrawerManager.dismissRoomNotifications(roomId)

        // Each execute maps its stream's Loading, Success or Fail into the named state field,
        // until the view model is cleared.
        roomRepository.getRoomInfo(roomId).execute { copy(room = it) }
        roomRepository.getRoom(roomId).unwrap().execute { copy(matrixRoom = it) }
        sessionRepository.observeRooms().unwrap().execute { copy(session = it) }
        // A second subscription to room info, narrowed to the typing users.
        roomRepository.getRoomInfo(roomId).map { it.typingUsers }.execute { copy(typingUsers = it) }
        roomRepository.isRoomPublic(roomId).execute { copy(isPublicRoom = it) }

        roomRepository.getTimeline(roomId)
            .subscribe({ timeline ->
                this.timeline = timeline
                // Read once per timeline, blocking this subscriber until the session stream emits;
                // every later snapshot reuses it.
                val ownUserId = sessionRepository.observeRooms().blockingFirst().getOrNull()?.myUserId
                timeline.addListener(object : Timeline.Listener {
                    override fun onTimelineUpdated(snapshot: List<TimelineEvent>) {
                        timelineEvents = snapshot
                        checkForRoomDeletedEvent(snapshot)
                        // isDirect comes from the room info in the state this reducer runs on;
                        // until that has loaded, notices are formatted as for a non-direct room.
                        setState { copy(items = Success(timelineItems(snapshot, ownUserId, room()?.isDirect ?: false))) }
                    }
                })
            }, {})
            .disposeOnClear()
    }

    /**
     * The rows of a snapshot (newest first): each message as the own or the other user's row of its
     * kind (text, image, file, video); another event as a notice, when it has a notice text.
     */
    fun timelineItems(snapshot: List<TimelineEvent>, ownUserId: String?, isDirect: Boolean = false): List<TimelineItem> = snapshot.mapNotNull { event ->
        val time = event.event.originServerTs
        // Both SENT and SYNCED count as sent; any other send state keeps the row marked unsent.
        val sent = event.event.sendState == SendState.SENT || event.event.sendState == SendState.SYNCED
        if (event.event.getClearType() != "m.room.message") {
            // A non-message event becomes a notice only when format returns text; a null result
            // drops the event from the list.
            return@mapNotNull notices.format(event, isDirect)?.let { NoticeItem(event, it, time, sent) }
        }
        val content = event.event.getClearContent()
        val body = content?.get("body") as? String
        // Only file and video rows take this flag, to show a spinner while their attachment
        // downloads.
        val loading = event.eventId in downloadingEventIds
        // Falls back to the user id when the sender has no display name.
        val sender = event.sender.displayName ?: event.sender.userId
        val own = event.event.senderId == ownUserId
        // Any other or missing msgtype, e.g. m.notice, renders as a text row with its body.
        when (content?.get("msgtype")) {
            "m.image" -> if (own) OwnMessageItemImage(event, body, time, sent, false) else OtherMessageImageItem(event, body, time, sent, sender)
            "m.file" -> if (own) OwnMessageItemFile(event, body, time, sent, false, loading) else OtherMessageFileItem(event, body, time, sent, sender, loading)
            "m.video" -> if (own) OwnMessageItemVideo(event, body, time, sent, false, loading) else OtherMessageItemVideo(event, body, time, sent, sender, loading)
            else -> if (own) OwnMessageItemText(event, body, time, sent, false) else OtherMessageTextItem(event, body, time, sent, sender)
        }
    }

    /** A member event with the reason "Room deleted" means the room is gone. */
    fun checkForRoomDeletedEvent(events: List<TimelineEvent>) {
        for (event in events) {
            if (event.event.type == "m.room.member" && event.event.content?.get("reason") == "Room deleted") {
                // Resetting the cache and restarting sync run in the background; only their
                // subscription is tied to this view model.
                sessionRepository.clearCacheAndRestartSync().subscribe().disposeOnClear()
                setState { copy(roomDeleted = true) }
            }
        }
    }

    /** Called when the own user is no longer a member of the room. */
    fun onKicked() {
        setState { copy(roomKicked = true) }
    }

    fun markAsRead() {
        roomRepository.markAsRead(roomId, ReadService.MarkAsReadParams.BOTH).subscribe({}, {}).disposeOnClear()
        // The drawer is cleared right away, without waiting for the read call.
        notificationDrawerManager.dismissRoomNotifications(roomId)
    }

    fun sendTextMessage(message: String) {
        roomRepository.sendTextMessage(roomId, message).subscribe({}, {}).disposeOnClear()
    }

    fun resendMessage(eventId: String) {
        // Only events in the latest snapshot can be resent; an unknown id does nothing.
        val event = timelineEvents.firstOrNull { it.eventId == eventId } ?: return
        // Plain text resends as text; every other msgtype, including none, resends as media.
        val resend = if (event.event.content?.get("msgtype") == "m.text") {
            roomRepository.resendTextMessage(roomId, event)
        } else {
            roomRepository.resendMediaMessage(roomId, event)
        }
        resend.subscribe({}, {}).disposeOnClear()
    }

    fun deleteMessage(eventId: String) {
        // Same lookup as resendMessage: an id missing from the latest snapshot is ignored.
        val event = timelineEvents.firstOrNull { it.eventId == eventId } ?: return
        roomRepository.updateNotificationState(roomId, event).subscribe({}, {}).disposeOnClear()
    }

    fun handleUserIsTyping(isTyping: Boolean) {
        withState { state ->
            val room = state.matrixRoom() ?: return@withState
            if (isTyping) room.userIsTyping() else room.userStopsTyping()
        }
    }

    /** Offers the camera and gallery apps for a photo; the file is the camera's target (none: NoImageSourceException). */
    @Suppress("UNCHECKED_CAST")
    fun addPhoto() {
        // Runs on the io scheduler; when imageSourceCheck fails, execute stores the error as Fail
        // in imagePick.
        Single.fromCallable { localFileUtils.get().createChooserIntents(true) }
            .flatMap(app.room.ChatMapper.imageSourceCheck as io.reactivex.functions.Function<Pair<List<Intent>, File>, Single<Pair<List<Intent>, File>>>)
            .subscribeOn(Schedulers.io())
            .execute { copy(imagePick = it) }
    }

    fun addImage() {
        addPhoto()
    }

    /** Runs a prepared list of picker intents into the given state property. */
    fun addAttachments(sources: Single<*>, property: KProperty1<ChatRoomDetailState, Async<*>>) {
        val single = sources
        @Suppress("UNCHECKED_CAST")
        when (property.name) {
            "imagePick" -> (single as Single<Pair<List<Intent>, File>>).execute { copy(imagePick = it) }
            "videoPick" -> (single as Single<Pair<List<Intent>, File>>).execute { copy(videoPick = it) }
            "filePick" -> (single as Single<List<Intent>>).execute { copy(filePick = it) }
        }
    }

    fun onStoragePermissionGranted() {
        // Retries the photo pick once the permission is granted.
        addPhoto()
    }

    fun onStoragePermissionDenied() {
        // Clears the pick to Uninitialized, so the view shows no result rather than a failure.
        setState { copy(imagePick = com.airbnb.mvrx.Uninitialized) }
    }

    fun sendImageMessage(file: File) {
        // Camera captures have known types; gallery and file picks pass null, so sendMedia looks
        // the type up per URI.
        sendMedia(listOf(Uri.fromFile(file)), ContentAttachmentData.Type.IMAGE, "image/jpeg")
            .execute { copy(imageSend = it) }
    }

    fun sendGalleryImageMessage(uris: List<Uri>) {
        sendMedia(uris, ContentAttachmentData.Type.IMAGE, null).execute { copy(imageSend = it) }
    }

    fun sendVideoMessage(file: File) {
        sendMedia(listOf(Uri.fromFile(file)), ContentAttachmentData.Type.VIDEO, "video/mp4")
            .execute { copy(videoSend = it) }
    }

    fun sendVideoGalleryMessage(uris: List<Uri>) {
        sendMedia(uris, ContentAttachmentData.Type.VIDEO, null).execute { copy(videoSend = it) }
    }

    fun sendFilesMessage(uris: List<Uri>) {
        sendMedia(uris, ContentAttachmentData.Type.FILE, null).execute { copy(fileSend = it) }
    }

    /** A failed file, image or video send, reported by app.chat.roomdetail.MessageErrorHandler. */
    fun onFileSendFailed(throwable: Throwable) {
        setState { copy(fileSend = com.airbnb.mvrx.Fail(throwable)) }
    }

    fun onImageSendFailed(throwable: Throwable) {
        setState { copy(imageSend = com.airbnb.mvrx.Fail(throwable)) }
    }

    fun onVideoSendFailed(throwable: Throwable) {
        setState { copy(videoSend = com.airbnb.mvrx.Fail(throwable)) }
    }

    /**
     * Builds one attachment per URI and completes with Unit when the send Completable completes.
     */
    private fun sendMedia(uris: List<Uri>, type: ContentAttachmentData.Type, mimeType: String?): Single<Unit> {
        val context = localFileUtils.get().context
        val attachments = uris.map { uri ->
            // A file: pick has no content provider to ask: its size and type come from the file.
            val file = if (uri.scheme == "file") File(uri.path.orEmpty()) else null
            ContentAttachmentData(
                size = file?.length() ?: runCatching { context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } }.getOrNull() ?: 0,
                queryUri = uri,
                mimeType = mimeType ?: context.contentResolver.getType(uri)
                    ?: android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase()),
                type = type,
                name = uri.lastPathSegment
            )
        }
        return roomRepository.sendMediaMessage(roomId, attachments, true).toSingleDefault(Unit)
    }

    /**
     * Opens a file that was downloaded before; else downloads it through the chat session's file
     * service into [cacheDir], remembers it for the room, and opens it then.
     */
    fun openOrDownloadAttachment(content: MessageWithAttachmentContent?, url: String?, eventId: String, cacheDir: String) {
        // Without content, URL or MIME type nothing happens and the state stays unchanged.
        if (content == null || url == null) return
        val mimeType = content.getMimeType() ?: return
        // The event id prefix keeps equally named files apart: event $a with body
        // "docs/report.pdf" maps to "$a_report.pdf" in cacheDir.
        val file = File(cacheDir, eventId + "_" + File(content.body).name)
        if (file.exists()) {
            // A cached copy goes straight to openFile, with no download and no new record.
            setState { copy(openFile = com.airbnb.mvrx.Success(ChatFile(file, mimeType, null))) }
            return
        }
        // Marked before the download starts, so subscribers of the subject and the next
        // timelineItems run show the row as loading.
        downloadingEventIds.add(eventId)
        downloadingEventIdsSubject.onNext(downloadingEventIds)
        // Takes the current session once; if the stream completes without one, firstOrError fails
        // the download.
        sessionRepository.observeRooms().unwrap().firstOrError()
            .flatMap { session -> kotlinx.coroutines.rx2.rxSingle { session.fileService().downloadFile(content.getFileName(), mimeType, url, null) } }
            .map { downloaded ->
                downloaded.copyTo(file, true)
                // Stores the path under a fresh random id together with this room.
                localChatFileDao.insert(ChatFileRecord(UUID.randomUUID(), roomId, file.path))
                ChatFile(file, mimeType, null)
            }
            .subscribeOn(Schedulers.io())
            .doFinally {
                downloadingEventIds.remove(eventId)
                downloadingEventIdsSubject.onNext(downloadingEventIds)
            }
            .execute { copy(downloadFile = it) }
    }

    /** Deletes the files downloaded for the given paths. */
    fun deleteLocalChatFiles(paths: List<String>): Completable {
        // Nothing is deleted until the Completable is subscribed; the caller chooses the thread.
        return Completable.fromAction { paths.forEach { localFileUtils.get().deleteFile(File(it)) } }
    }

    fun leaveRoom() {
        roomRepository.leaveRoom(roomId, null).toSingleDefault(Unit).execute { copy(left = it) }
    }

    override fun onCleared() {
        super.onCleared()
        // Resets the drawer only when it still points here, so a room screen opened meanwhile
        // keeps its own id.
        if (notificationDrawerManager.currentRoomId == roomId) {
            notificationDrawerManager.currentRoomId = null
        }
        // The timeline may never have arrived, for instance when getTimeline failed, so disposal
        // is guarded.
        if (this::timeline.isInitialized) timeline.dispose()
    }
}
