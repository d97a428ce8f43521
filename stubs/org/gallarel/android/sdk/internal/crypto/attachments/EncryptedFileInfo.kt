// Stands in for the chat SDK's EncryptedFileInfo (the SDK is in no registry): the url of an
// encrypted attachment. The stand-in has no crypto engine, so it carries no key material.
package org.gallarel.android.sdk.internal.crypto.attachments

data class EncryptedFileInfo(@JvmField val url: String? = null)

/** What the file download needs to decrypt the file. */
fun EncryptedFileInfo.toElementToDecrypt(): ElementToDecrypt? = ElementToDecrypt()
