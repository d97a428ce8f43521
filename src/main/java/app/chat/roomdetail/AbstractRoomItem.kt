package app.chat.roomdetail

/**
 * Being sealed, every subclass must live in this package and module.
 */
sealed class AbstractRoomItem : TimelineItem() {
    abstract fun getLabel(): String?
}
