// Stands in for the chat SDK's content URL resolver (the SDK is in no registry): turns a content
// URL into the URL of a thumbnail of the given size. Callers only use resolveThumbnail.
package org.gallarel.android.sdk.api.session.content

interface ContentUrlResolver {

    /** How the server makes the thumbnail fit the requested size. */
    enum class ThumbnailMethod { CROP, SCALE }

    /** The thumbnail URL for [contentUrl], or null when it cannot be resolved. */
    fun resolveThumbnail(contentUrl: String?, width: Int, height: Int, method: ThumbnailMethod): String?
}
