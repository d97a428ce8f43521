/*
 * Reflective reference to the videoSend Async value of ChatRoomDetailState; get casts its
 * receiver, so any other type throws ClassCastException.
 */
package de.miritra.mapp.chat.roomdetail

import app.chat.roomdetail.ChatRoomDetailState
import kotlin.jvm.internal.PropertyReference1Impl

object VideoSendProperty : PropertyReference1Impl(ChatRoomDetailState::class.java, "videoSend", "getVideoSend()Lcom/airbnb/mvrx/Async;", 0) {


    override fun get(receiver: Any?): Any? {
        return (receiver as ChatRoomDetailState).videoSend
    }
}
