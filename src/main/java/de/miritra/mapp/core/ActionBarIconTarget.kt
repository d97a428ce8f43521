/*
 * Glide calls the four callbacks below in the course of a load, and each one passes its drawable
 * to show. show swaps the action bar's up indicator, so the bar follows the load from placeholder
 * to image or error drawable.
 */
package de.miritra.mapp.core

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that shows the loaded image (and the placeholder or error drawable while there is
 * none) as the home-as-up indicator of [activity]'s action bar, so tapping it reaches
 * android.R.id.home. The activity must be an AppCompatActivity.
 */
class ActionBarIconTarget(private val activity: Activity) : CustomTarget<Drawable>() {

    private fun show(drawable: Drawable?) {
        // A non-AppCompat activity fails this cast with a ClassCastException. An activity without
        // a support action bar is left unchanged.
        val actionBar = (activity as AppCompatActivity).supportActionBar ?: return
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(drawable)
    }

    override fun onLoadStarted(placeholder: Drawable?) = show(placeholder)

    override fun onLoadFailed(errorDrawable: Drawable?) = show(errorDrawable)

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = show(resource)

    /**
     * After a clear, the loaded image may no longer be used, so the placeholder takes its place.
     */
    override fun onLoadCleared(placeholder: Drawable?) = show(placeholder)
}
