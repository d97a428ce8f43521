package app.chat.roomdetail

/**
 * The base of the room rows.
 */
abstract class AbstractRoomItem : TimelineItem() {
    abstract fun getLabel(): String?
}
