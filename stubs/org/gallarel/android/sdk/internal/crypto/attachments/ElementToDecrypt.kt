// Stands in for the chat SDK's ElementToDecrypt (the SDK is in no registry): the key material of an
// encrypted attachment, handed through to the SDK's file download unchanged.
package org.gallarel.android.sdk.internal.crypto.attachments

class ElementToDecrypt
