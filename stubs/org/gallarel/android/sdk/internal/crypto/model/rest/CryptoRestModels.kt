// Stands in for the chat SDK's crypto REST and to-device models (the SDK is in no registry), as the
// generated adapters beside them read and write them. Where the SDK's build renamed a model's
// fields to a, b, c, ... (in the order of their JSON keys) the adapters read them under those
// names; each such field's JSON key is noted beside it.
package org.gallarel.android.sdk.internal.crypto.model.rest

/** The answer to an upload of key signatures: the ones that failed, by user and key. */
data class SignatureUploadResponse(
    @JvmField val failures: Map<String, Map<String, UploadResponseFailure>>? = null
)

/** Why the upload of one signature failed; the adapter only names it. */
class UploadResponseFailure

/** The unsigned part of a device's keys. */
data class UnsignedDeviceInfo(@JvmField val deviceDisplayName: String? = null)

/** The users whose devices changed between two syncs. */
data class KeyChangesResponse(
    /** changed */ @JvmField val a: List<String>? = null,
    /** left */ @JvmField val b: List<String>? = null
)

/** m.key.verification.cancel */
data class KeyVerificationCancel(
    /** transaction_id */ @JvmField val a: String? = null,
    /** code */ @JvmField val b: String? = null,
    /** reason */ @JvmField val c: String? = null
)

/** m.key.verification.done */
data class KeyVerificationDone(
    /** transaction_id */ @JvmField val a: String? = null
)

/** The fields every key or secret request has. */
data class GossipingDefaultContent(
    /** action */ @JvmField val a: String?,
    /** requesting_device_id */ @JvmField val b: String?,
    /** m.request_id */ @JvmField val c: String? = null
)

/** m.forwarded_room_key */
data class ForwardedRoomKeyContent(
    /** algorithm */ @JvmField val a: String? = null,
    /** room_id */ @JvmField val b: String? = null,
    /** sender_key */ @JvmField val c: String? = null,
    /** session_id */ @JvmField val d: String? = null,
    /** session_key */ @JvmField val e: String? = null,
    /** forwarding_curve25519_key_chain */ @JvmField val f: List<String>? = null,
    /** sender_claimed_ed25519_key */ @JvmField val g: String? = null
)
