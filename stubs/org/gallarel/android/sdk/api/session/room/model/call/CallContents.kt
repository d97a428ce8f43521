// Stands in for the chat SDK's call event contents (the SDK is in no registry), as the generated
// adapters beside them (CallAnswerContentJsonAdapter and the others) read and write them. The SDK's
// build renamed their fields to a, b, c, ... in the order of their JSON keys, and the adapters read
// them under those names; each field's JSON key is noted beside it.
package org.gallarel.android.sdk.api.session.room.model.call

/** The kind of a session description. */
enum class SdpType { OFFER, ANSWER }

/** Why a call ended or was rejected. */
enum class EndCallReason { ICE_FAILED, INVITE_TIMEOUT, USER_HANGUP, USER_MEDIA_FAILED, UNKNOWN_ERROR }

/** What the calling client can do. */
data class CallCapabilities(
    /** m.call.transferee */ @JvmField val a: Boolean? = null
)

/** A network candidate for the call's connection. */
data class CallCandidate(
    /** sdpMid */ @JvmField val a: String? = null,
    /** sdpMLineIndex */ @JvmField val b: Int = 0,
    /** candidate */ @JvmField val c: String? = null
)

/** m.call.invite */
data class CallInviteContent(
    /** call_id */ @JvmField val a: String?,
    /** party_id */ @JvmField val b: String? = null,
    /** offer */ @JvmField val c: Offer?,
    /** version */ @JvmField val d: String?,
    /** lifetime */ @JvmField val e: Int?,
    /** invitee */ @JvmField val f: String? = null,
    /** capabilities */ @JvmField val g: CallCapabilities? = null
) {
    /** The caller's session description. */
    data class Offer(
        /** type */ @JvmField val a: SdpType? = null,
        /** sdp */ @JvmField val b: String?
    )
}

/** m.call.answer */
data class CallAnswerContent(
    /** call_id */ @JvmField val a: String,
    /** party_id */ @JvmField val b: String? = null,
    /** answer */ @JvmField val c: Answer,
    /** version */ @JvmField val d: String?,
    /** capabilities */ @JvmField val e: CallCapabilities? = null
) {
    /** The callee's session description; the adapter only names it. */
    class Answer
}

/** m.call.negotiate */
data class CallNegotiateContent(
    /** call_id */ @JvmField val a: String,
    /** party_id */ @JvmField val b: String? = null,
    /** lifetime */ @JvmField val c: Int?,
    /** description */ @JvmField val d: Description? = null,
    /** version */ @JvmField val e: String?
) {
    /** The renegotiated session description. */
    data class Description(
        /** type */ @JvmField val a: SdpType?,
        /** sdp */ @JvmField val b: String?
    )
}

/** m.call.hangup */
data class CallHangupContent(
    /** call_id */ @JvmField val a: String,
    /** party_id */ @JvmField val b: String? = null,
    /** version */ @JvmField val c: String?,
    /** reason */ @JvmField val d: EndCallReason? = null
)

/** m.call.reject */
data class CallRejectContent(
    /** call_id */ @JvmField val a: String,
    /** party_id */ @JvmField val b: String? = null,
    /** version */ @JvmField val c: String?,
    /** reason */ @JvmField val d: EndCallReason? = null
)

/** m.call.asserted_identity */
data class CallAssertedIdentityContent(
    /** call_id */ @JvmField val a: String,
    /** party_id */ @JvmField val b: String? = null,
    /** version */ @JvmField val c: String?,
    /** asserted_identity */ @JvmField val d: AssertedIdentity? = null
) {
    /** Who the other party now is. */
    data class AssertedIdentity(
        /** id */ @JvmField val a: String? = null,
        /** display_name */ @JvmField val b: String? = null,
        /** avatar_url */ @JvmField val c: String? = null
    )
}
