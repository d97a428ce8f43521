/*
 * Gives a fragment a typed view binding: onCreateView inflates it through the constructor's
 * function and keeps it, binding and requireBinding read it, and onDestroyView drops it. View code
 * must therefore run between those two callbacks, or it throws IllegalStateException.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is the binding made by [inflate]. The binding lives from onCreateView to
 * onDestroyView.
 */
abstract class BaseBindingFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    private var _binding: VB? = null

    /** The view's binding; only valid while the view exists. */
    val binding: VB
        get() = requireBinding()

    fun requireBinding(): VB =
        _binding ?: throw IllegalStateException("${javaClass.simpleName} has no view")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here, because the fragment manager adds the returned root to container
        // itself.
        val created = inflate(inflater, container, false)
        _binding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
