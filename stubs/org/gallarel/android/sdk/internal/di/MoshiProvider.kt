// Stands in for the chat SDK's Moshi provider (the SDK is in no registry): the Moshi instance the
// SDK reads event contents with.
package org.gallarel.android.sdk.internal.di

import com.squareup.moshi.Moshi

object MoshiProvider {
    private val moshi: Moshi = Moshi.Builder().build()

    @JvmStatic
    fun providesMoshi(): Moshi = moshi
}
