/*
 * Reflective reference to the videoPick Async value of ChatRoomDetailState; get casts its
 * receiver, so any other type throws ClassCastException.
 */
package de.miritra.mapp.chat.roomdetail

import app.chat.roomdetail.ChatRoomDetailState
import kotlin.jvm.internal.PropertyReference1Impl

object VideoPickProperty : PropertyReference1Impl(ChatRoomDetailState::class.java, "videoPick", "getVideoPick()Lcom/airbnb/mvrx/Async;", 0) {


    override fun get(receiver: Any?): Any? {
        return (receiver as ChatRoomDetailState).videoPick
    }
}
