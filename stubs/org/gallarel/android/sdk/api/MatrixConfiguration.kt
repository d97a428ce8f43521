// Stands in for the chat SDK's configuration class (the SDK is in no registry): the settings the
// app hands the SDK when it starts it, here only the room name provider that the app sets.
package org.gallarel.android.sdk.api

import org.gallarel.android.sdk.api.provider.RoomDisplayNameFallbackProvider

class MatrixConfiguration(
    val roomDisplayNameFallbackProvider: RoomDisplayNameFallbackProvider
) {
    /** Implemented by the Application, which the SDK asks for its configuration. */
    interface Provider {
        fun providesMatrixConfiguration(): MatrixConfiguration
    }
}
