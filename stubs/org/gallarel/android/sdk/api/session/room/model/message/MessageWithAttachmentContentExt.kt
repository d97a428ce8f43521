// Stands in for the chat SDK's helper that names the file of an attachment message (the SDK is in
// no registry): the stand-in's attachment messages carry the file name as their body.
package org.gallarel.android.sdk.api.session.room.model.message

/** The name of the attached file. */
fun MessageWithAttachmentContent.getFileName(): String = body
