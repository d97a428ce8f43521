// Stands in for the chat SDK's PreviewUrlData (the SDK is in no registry): what a URL preview
// shows of a web page.
package org.gallarel.android.sdk.api.session.media

data class PreviewUrlData(
    val url: String,
    val siteName: String?,
    val title: String?,
    val description: String?,
    val mxcUrl: String?
)
