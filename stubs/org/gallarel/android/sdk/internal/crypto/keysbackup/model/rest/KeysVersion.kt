// Stands in for the chat SDK's KeysVersion (the SDK is in no registry): the answer to creating a
// keys backup version, holding the new version. KeysUploadCallback only checks its type.
package org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest

class KeysVersion(
    @JvmField val version: String
)
