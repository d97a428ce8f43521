/*
 * Function object with the three-argument inflate shape that passes the layout inflater, the
 * optional parent and the attach flag straight to AvailableChatRoomItemBinding.inflate.
 */
package de.miritra.mapp.chat.roomdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.AvailableChatRoomItemBinding
import kotlin.jvm.internal.FunctionReferenceImpl

object ChatRoomMemberInflater : (LayoutInflater, ViewGroup?, Boolean) -> AvailableChatRoomItemBinding {

    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): AvailableChatRoomItemBinding {
        return AvailableChatRoomItemBinding.inflate(p0, p1, p2)
    }
}
