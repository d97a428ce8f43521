/*
 * Moves Material snackbars shown inside a CoordinatorLayout so they anchor to the top edge of the
 * view this behavior is attached to. The work happens while the coordinator asks whether the child
 * depends on a view: any snackbar's params are rewritten there.
 */
package de.miritra.mapp.main

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.Snackbar

class BottomNavigationBehavior<V : View>(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<V>(context, attrs) {
    override fun layoutDependsOn(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        dependency: View
    ): Boolean {
        // Anchors snackbars to the top of the child instead of the screen bottom.
        if (dependency is Snackbar.SnackbarLayout) {
            val snackbarLayout = dependency
            if (snackbarLayout.layoutParams is CoordinatorLayout.LayoutParams) {
                val lp = snackbarLayout.layoutParams as CoordinatorLayout.LayoutParams
                lp.anchorId = child.id
                lp.anchorGravity = Gravity.TOP
                lp.gravity = Gravity.TOP
                // Lifts the snackbar above siblings in drawing order so the anchored child cannot
                // cover it.
                snackbarLayout.z = 100f
                // Setting the params again makes the view request a new layout, so the new anchor
                // takes effect.
                snackbarLayout.layoutParams = lp
            }
        }
        // The answer is always false, so the coordinator never sends dependent-view callbacks
        // here.
        return false
    }
}
