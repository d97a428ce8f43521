// Stands in for the chat SDK's KeysVersionResult (the SDK is in no registry): one version of the
// server-side keys backup.
package org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest

data class KeysVersionResult(
    @JvmField val algorithm: String,
    @JvmField val version: String,
    @JvmField val count: Int = 0
)
