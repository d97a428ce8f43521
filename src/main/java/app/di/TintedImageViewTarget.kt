/*
 * Binds Glide loads to an ImageView so that every drawable shown carries the single tint given at
 * construction.
 */
package app.di

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.model.withTint
import com.bumptech.glide.request.target.ImageViewTarget

/**
 * Glide target that shows the loaded drawable in the image view, tinted with tint.
 */
class TintedImageViewTarget(view: ImageView, private val tint: ColorStateList) : ImageViewTarget<Drawable>(view) {

    override fun setResource(resource: Drawable?) {
        // Glide also calls this with null when a load starts or is cleared, so withTint receives
        // that null.
        view.setImageDrawable(resource.withTint(tint))
    }
}
