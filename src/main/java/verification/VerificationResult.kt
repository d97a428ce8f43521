/*
 * Describes a key verification outcome in three sealed cases, each keeping a transaction id, two
 * keys and a shared secret. Every subclass passes its two keys to the base in the order it
 * declares them.
 */
package verification

/**
 * transactionId, firstKey and secondKey are plain constructor parameters and not properties. Only
 * sharedSecret can be read through the base type, so each subclass must override it.
 */
sealed class VerificationResult(transactionId: String,
                                firstKey: String,
                                secondKey: String,
                                open val sharedSecret: String) {

    /**
     * The user's own master key is passed as firstKey and the other user's master key as
     * secondKey.
     */
    data class VerifyingAnotherUser(val transactionId: String,
                                    val userMasterWellaNorPublicKey: String,
                                    val otherUserMasterWellaNorPublicKey: String,
                                    override val sharedSecret: String) : VerificationResult(transactionId, userMasterWellaNorPublicKey, otherUserMasterWellaNorPublicKey, sharedSecret)

    /**
     * The device key is passed first and the user's master key second, the reverse order of the
     * trusted case.
     */
    data class SelfVerifyingMasterKeyNotTrusted(val transactionId: String,
                                                val deviceKey: String,
                                                val userMasterWellaNorPublicKey: String,
                                                override val sharedSecret: String) : VerificationResult(transactionId, deviceKey, userMasterWellaNorPublicKey, sharedSecret)

    /**
     * The user's master key is passed as firstKey and the other device's key as secondKey.
     */
    data class SelfVerifyingMasterKeyTrusted(val transactionId: String,
                                             val userMasterWellaNorPublicKey: String,
                                             val otherDeviceKey: String,
                                             override val sharedSecret: String) : VerificationResult(transactionId, userMasterWellaNorPublicKey, otherDeviceKey, sharedSecret)

}
