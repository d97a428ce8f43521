// Stands in for the chat SDK's MegolmBackupAuthData (the SDK is in no registry): the auth data of a
// key backup version (its public key, the salt and iterations of a password-derived key, and its
// signatures), as MegolmBackupAuthDataJsonAdapter reads and writes it.
package org.gallarel.android.sdk.internal.crypto.keysbackup.model

data class MegolmBackupAuthData(
    @JvmField val publicKey: String,
    @JvmField val privateKeySalt: String? = null,
    @JvmField val privateKeyIterations: Int? = null,
    @JvmField val signatures: Map<String, Map<String, String>>
)
