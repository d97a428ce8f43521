// Stands in for the chat SDK's OlmDecryptionResult (the SDK is in no registry): what decrypting an
// olm message gave, as OlmDecryptionResultJsonAdapter reads and writes it. The SDK's build renamed
// its fields to a, b, c, d (in the order of their JSON keys), and the adapter reads them under
// those names; each field's JSON key is noted beside it.
package org.gallarel.android.sdk.internal.crypto.algorithms.olm

data class OlmDecryptionResult(
    /** payload */ @JvmField val a: Map<String, Any?>? = null,
    /** keysClaimed */ @JvmField val b: Map<String, String>? = null,
    /** senderKey */ @JvmField val c: String? = null,
    /** forwardingCurve25519KeyChain */ @JvmField val d: List<String>? = null
)
