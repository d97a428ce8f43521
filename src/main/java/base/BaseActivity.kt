/*
 * onCreate inflates the binding and sets it as the content view, so binding is usable only after
 * super.onCreate returns. showFragment and close provide NavigationActivity on top of
 * replaceFragment and the fragment back stack.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import de.miritra.mapp.core.NavigationActivity

/**
 * Base of the app's activities: inflates the view binding made by [bindingFactory] as the content
 * view and navigates between fragments through [replaceFragment].
 */
abstract class BaseActivity<VB : ViewBinding>(
    private val bindingFactory: (LayoutInflater) -> VB
) : AppCompatActivity(), NavigationActivity {

    /**
     * lateinit: reading binding before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingFactory(layoutInflater)
        setContentView(binding.root)
    }

    override fun showFragment(fragment: Fragment, transition: Boolean) {
        // The transition flag is passed on as addToBackstack.
        replaceFragment(fragment, transition)
    }

    /** Shows [fragment] in the activity's container, on the back stack when [addToBackstack]. */
    open fun replaceFragment(fragment: Fragment, addToBackstack: Boolean) {
        // Activities that do not override this inherit the throw, so calling showFragment on them
        // fails.
        throw UnsupportedOperationException("${javaClass.simpleName} has no fragment container")
    }

    /** Goes back one fragment, or closes the activity when none is left. */
    override fun close() {
        // e.g. with two back stack entries one is popped; with none the activity finishes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}
