/*
 * Exposes ChatMessageOwnBinding.inflate as a Function3 object: invoke passes the inflater,
 * optional parent and attach flag through unchanged and returns the binding.
 */
package de.miritra.mapp.chat.roomdetail

import android.view.LayoutInflater
import android.view.ViewGroup

import kotlin.jvm.functions.Function3

import app.ui.binding.ChatMessageOwnBinding

import kotlin.jvm.internal.FunctionReferenceImpl

object ChatMessageOwnInflater10 : Function3<LayoutInflater, ViewGroup?, Boolean, ChatMessageOwnBinding> {
  override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ChatMessageOwnBinding =
    ChatMessageOwnBinding.inflate(p1, p2, p3)
}
