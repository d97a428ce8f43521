/*
 * Adapts ChatMessageOwnBinding.inflate into a Function3 object, so code expecting an inflate
 * function can take this object instead of a lambda.
 */
package de.miritra.mapp.chat.roomdetail

import android.view.LayoutInflater
import android.view.ViewGroup

import kotlin.jvm.functions.Function3

import app.ui.binding.ChatMessageOwnBinding

import kotlin.jvm.internal.FunctionReferenceImpl

object ChatMessageOwnInflater1 : Function3<LayoutInflater, ViewGroup?, Boolean, ChatMessageOwnBinding> {
  override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ChatMessageOwnBinding =
    ChatMessageOwnBinding.inflate(p1, p2, p3)
}
