/*
 * Keeps a scrolling content view below the app bar and clear of a bottom navigation bar. The
 * superclass places the view under the AppBarLayout, and this subclass also watches the
 * BottomNavigationView and grows the view's bottom margin by the bar's height. The layout's own
 * margin is captured once when the params attach, so each change adds to that base rather than
 * stacking.
 */
package de.miritra.mapp.main

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

open class ContainerBehaviour(context: Context, attrs: AttributeSet) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {
    /**
     * Bottom margin from the layout, before any bar height is added.
     */
    private var originalBottomMargin = 0
    /**
     * Last margin given to the child, starting at zero.
     */
    private var adjustedBottomMargin = 0

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return dependency is AppBarLayout || dependency is BottomNavigationView
    }

    override fun onAttachedToLayoutParams(lp: CoordinatorLayout.LayoutParams) {
        originalBottomMargin = lp.bottomMargin
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        super.onDependentViewChanged(parent, child, dependency)
        if (dependency is BottomNavigationView
            && dependency.height != adjustedBottomMargin
        ) {
            // For example, a 16 px layout margin and a 56 px bar give 72 px.
            adjustedBottomMargin = originalBottomMargin + dependency.height
            (child.layoutParams as CoordinatorLayout.LayoutParams).bottomMargin = adjustedBottomMargin
            child.requestLayout()
            // True tells the coordinator that the child's layout changed.
            return true
        }
        return false
    }
}
