/*
 * Turns a timeline event into the short text shown as its preview. Redacted events and
 * undecryptable events are handled first and return fixed resource strings. For other events, the
 * clear event type selects the result, and for room messages the message type does. The result is
 * an empty span, a resource string describing the content, or the message body. Content summaries
 * and bodies go through simpleFormat, which prefixes the coloured sender name when showSender is
 * set. Event types not matched here fall back to StringSource, shown in italics.
 */
package de.miritra.chat.format

import android.content.Context
import android.util.TypedValue
import org.gallarel.android.sdk.internal.di.MoshiProvider
import org.gallarel.android.sdk.api.session.room.timeline.extractContent
import org.gallarel.android.sdk.api.session.room.timeline.hasReplyFallback
import logging.Logger
import org.gallarel.android.sdk.api.session.room.model.message.MessageAudioContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageOptionsContent
import org.gallarel.android.sdk.api.session.room.model.relation.ReactionContent
import app.room.KeyCombiner
import androidx.emoji2.text.EmojiCompat
import strings.StringSource
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import util.span
import view.formatSender

class DisplayableEventFormatter(
    private val stringSource: StringSource,
    private val context: Context,
    private val userNameFormatter: KeyCombiner,
) {

    /**
     * The checks run in a fixed order: redaction first, then a missing decryption result, then the
     * clear event type. isDm is used only by the final fallback.
     */
    fun format(chatEvent: TimelineEvent, isDm: Boolean, showSender: Boolean): CharSequence {
        val event = chatEvent.event

        // An event whose unsigned data holds a redacted event is summarised by who redacted it and
        // by whether a non-blank reason was given, which picks one of four strings. For example, a
        // self-redaction with reason "spam" uses event_redacted_by_user_reason_with_reason filled
        // with "spam".
        event.unsignedData?.redactedEvent?.also {
            val eventReason = it.content?.get("reason") as? String
            return if (eventReason.isNullOrBlank()) {
                if (event.isRedactedBySameUser()) {
                    stringSource.context.getString(de.miritra.staffice.R.string.event_redacted_by_user_reason)
                } else {
                    stringSource.context.getString(de.miritra.staffice.R.string.event_redacted_by_admin_reason)
                }
            } else {
                if (event.isRedactedBySameUser()) {
                    stringSource.context.getString(
                        de.miritra.staffice.R.string.event_redacted_by_user_reason_with_reason,
                        eventReason
                    )
                } else {
                    stringSource.context.getString(
                        de.miritra.staffice.R.string.event_redacted_by_admin_reason_with_reason,
                        eventReason
                    )
                }
            }
        }

        // An encrypted event without a decryption result shows only the encrypted-message
        // placeholder.
        if (event.isEncrypted()) {
            if (event.mxDecryptionResult == null) {
                return context.getString(de.miritra.staffice.R.string.encrypted_message)
            }
        }

        // The sender name is formatted once here and shared by every simpleFormat call below.
        val senderName = formatSender(userNameFormatter, chatEvent.sender)
        when (event.getClearType()) {
            "m.call.candidates",
            "m.key.verification.ready",
            "m.key.verification.start",
            "m.key.verification.key",
            "m.key.verification.mac",
            "m.key.verification.accept" -> {
                // Call candidates and the intermediate verification steps produce an empty span,
                // so they add no preview text.
                return span { }
            }
            "m.key.verification.done",
            "m.key.verification.cancel" -> {
                // Only the done and cancel steps of a verification are summarised, and both use
                // one shared conclusion string.
                return simpleFormat(senderName, context.getString(de.miritra.staffice.R.string.sent_verification_conclusion), showSender)
            }
            "m.room.message" -> {
                // A room message whose content cannot be extracted is shown as an empty span.
                val messageContent = chatEvent.extractContent() ?: return span { }
                return when (messageContent.msgType) {
                    "m.text" -> {
                        simpleFormat(
                            senderName,
                            if (chatEvent.hasReplyFallback()) {
                                val repliedContent = chatEvent.extractContent()
                                if (chatEvent.hasReplyFallback()) {
                                    val body = repliedContent?.body ?: ""
                                    // Drop the leading "> " quote block up to the first empty line,
                                    // but only if every line of that block is quoted
                                    var wellFormed = body.startsWith(">")
                                    var endOfQuote = false
                                    val usefulLines = ArrayList<String>()
                                    // Worked example: the lines "> <@a> hi", "> yes", "" and "ok"
                                    // keep wellFormed true and leave only "ok". The lines "> hi",
                                    // "no", "" and "ok" set wellFormed false, so the whole body is
                                    // shown. Every empty line is skipped, including those after
                                    // the quote. A well-formed body that is all quote yields an
                                    // empty string.
                                    for (line in body.lines()) {
                                        if (line == "") {
                                            endOfQuote = true
                                            continue
                                        }
                                        if (!endOfQuote) {
                                            wellFormed = wellFormed && line.startsWith(">")
                                            continue
                                        }
                                        usefulLines.add(line)
                                    }
                                    val usefulText = usefulLines.joinToString("\n")
                                    if (wellFormed) usefulText else body
                                } else {
                                    repliedContent?.body ?: ""
                                }
                            } else {
                                messageContent.body
                            }, showSender
                        )
                    }
                    "m.file" -> {
                        simpleFormat(senderName, context.getString(de.miritra.staffice.R.string.sent_a_file), showSender)
                    }
                    "m.audio" -> {
                        // An audio message that carries a voice message indicator is shown as a
                        // voice message; any other audio message is shown as an audio file.
                        if ((messageContent as? MessageAudioContent)?.voiceMessageIndicator != null) {
                            simpleFormat(senderName, context.getString(de.miritra.staffice.R.string.sent_a_voice_message), showSender)
                        } else {
                            simpleFormat(senderName, context.getString(de.miritra.staffice.R.string.sent_an_audio_file), showSender)
                        }
                    }
                    "m.video" -> {
                        simpleFormat(
                            senderName,
                            context.getString(de.miritra.staffice.R.string.sent_a_video),
                            showSender
                        )
                    }
                    "m.image" -> {
                        simpleFormat(
                            senderName,
                            context.getString(de.miritra.staffice.R.string.sent_an_image),
                            showSender
                        )
                    }
                    "m.key.verification.request" -> {
                        simpleFormat(
                            senderName,
                            context.getString(de.miritra.staffice.R.string.verification_request),
                            showSender
                        )
                    }
                    "org.gallarel.response" -> {
                        // Responses show no preview text.
                        return span { }
                    }
                    "org.gallarel.options" -> {
                        // Options content picks the buttons string or the poll string by its type
                        // field. Content of any other class shows nothing.
                        if (messageContent is MessageOptionsContent) {
                            simpleFormat(
                                senderName,
                                if (messageContent.type == "org.gallarel.buttons") {
                                    context.getString(de.miritra.staffice.R.string.sent_a_bot_buttons)
                                } else {
                                    context.getString(de.miritra.staffice.R.string.sent_a_poll)
                                },
                                showSender
                            )
                        } else {
                            return span { }
                        }
                    }
                    else -> {
                        // Any other message type falls back to its plain body.
                        simpleFormat(senderName, messageContent.body, showSender)
                    }
                }
            }
            "m.sticker" -> {
                return simpleFormat(
                    senderName,
                    context.getString(de.miritra.staffice.R.string.send_a_sticker),
                    showSender
                )
            }
            "m.reaction" -> {
                // The clear content is parsed into ReactionContent with Moshi. A parse failure is
                // logged and treated as no reaction, which yields an empty span below.
                val reactionContent: ReactionContent? = event.getClearContent().let {
                    try {
                        MoshiProvider.providesMoshi().adapter(ReactionContent::class.java).fromJsonValue(it)
                    } catch (e: Exception) {
                        Logger.error(
                            e,
                            "To model failed : $e"
                        )
                        null
                    }
                }
                return reactionContent?.relatesTo?.let {
                    return simpleFormat(
                        senderName,
                        try {
                            // The reaction key is placed into the resource string, and the result
                            // is run through EmojiCompat. If EmojiCompat is not initialized or
                            // loaded, it throws IllegalStateException and only the bare key is
                            // shown.
                            EmojiCompat.get().process(context.getString(de.miritra.staffice.R.string.sent_a_reaction, it.key))!!
                        } catch (e: IllegalStateException) {
                            it.key
                        },
                        showSender
                    )
                } ?: span { }
            }
            else -> {
                // Any other event type is described by StringSource in italics, and a null
                // description becomes empty text.
                return span {
                    text = stringSource.format(chatEvent, isDm) ?: ""
                    style = "italic"
                }
            }
        }
    }

    /**
     * With showSender false, the text is returned unchanged. Otherwise the result is the sender
     * name, then ": ", then the text.
     */
    fun simpleFormat(senderName: String, text: CharSequence, showSender: Boolean): CharSequence {
        return when {
            showSender -> span {
                this.text = senderName
                // Resolve the theme's primary text colour
                val typedValue = TypedValue()
                // With resolveRefs true, resolveAttribute either leaves a resource ID, which is
                // read through ContextCompat, or, when that ID is 0, a literal colour value in
                // data.
                context.theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
                val resourceId = typedValue.resourceId
                color = if (resourceId == 0) typedValue.data else androidx.core.content.ContextCompat.getColor(context, resourceId)
            }.append(": ").append(text)

            else -> text
        }
    }
}
