/*
 * Inflates the room detail layout and binds its eight named children into a
 * FragmentRoomDetailBinding, looking them up one after another in nested checks. Before each
 * lookup the ID being sought is stored in missingId, so whichever lookup first returns null drops
 * out of the nesting to a single failure path that names that ID. Only when every lookup succeeds
 * is the binding built, with the inflated root as its ConstraintLayout.
 */
package de.miritra.mapp.chat.roomdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import de.miritra.mapp.databinding.FragmentRoomDetailBinding as RoomDetailBinding
import de.miritra.staffice.R
import kotlin.jvm.internal.FunctionReferenceImpl

object RoomDetailBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> RoomDetailBinding {

    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): RoomDetailBinding {
        val view = p0.inflate(R.layout.fragment_room_detail, p1, false)
        if (p2) {
            // Only reached when p2 is true; a null p1 then throws NullPointerException here, and
            // the view stays attached even if a later lookup fails.
            p1!!.addView(view)
        }
        // ID of the view looked up last; reported if that view is missing
        var missingId = R.id.bottomBackground
        val bottomBackground = ViewBindings.findChildViewById<android.view.View>(view, R.id.bottomBackground)
        if (bottomBackground != null) {
            missingId = R.id.choose_file
            // The nullable casts let a missing view reach the null check, while a view of the
            // wrong type throws ClassCastException instead.
            val chooseFile = ViewBindings.findChildViewById<android.view.View>(view, R.id.choose_file) as ImageButton?
            if (chooseFile != null) {
                missingId = R.id.choose_photo
                val choosePhoto = ViewBindings.findChildViewById<android.view.View>(view, R.id.choose_photo) as ImageButton?
                if (choosePhoto != null) {
                    missingId = R.id.divider
                    val divider = ViewBindings.findChildViewById<android.view.View>(view, R.id.divider) as Space?
                    if (divider != null) {
                        missingId = R.id.input
                        val input = ViewBindings.findChildViewById<android.view.View>(view, R.id.input) as ChatMessageEditText?
                        if (input != null) {
                            missingId = R.id.inputBackground
                            val inputBackground = ViewBindings.findChildViewById<android.view.View>(view, R.id.inputBackground)
                            if (inputBackground != null) {
                                missingId = R.id.messages
                                val messages = ViewBindings.findChildViewById<android.view.View>(view, R.id.messages) as RecyclerView?
                                if (messages != null) {
                                    missingId = R.id.send
                                    val send = ViewBindings.findChildViewById<android.view.View>(view, R.id.send) as ImageButton?
                                    if (send != null) {
                                        // The root is cast to ConstraintLayout, so a layout with a
                                        // different root type throws ClassCastException here.
                                        return RoomDetailBinding(view as ConstraintLayout, bottomBackground, chooseFile, choosePhoto, divider, input, inputBackground, messages, send)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; for example, if only send is absent,
        // missingId is R.id.send and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
