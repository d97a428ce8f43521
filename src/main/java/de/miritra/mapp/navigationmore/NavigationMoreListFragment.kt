/*
 * Shows the "more" navigation screen as a list and turns taps on its entries into MainActivity
 * navigation. The view model supplies the entries in its state. Mavericks calls invalidate on
 * state changes, which hands the list to the adapter once loading has succeeded. Tapping an entry
 * runs the click lambda given to SelectableImagesAdapter, which maps the NavigationMoreItem to a
 * MainActivity destination. The companion FragmentInflater builds the RecyclerListBinding this
 * fragment is constructed with.
 */
package de.miritra.mapp.navigationmore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BaseBindingFragment2
import app.ui.binding.RecyclerListBinding
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.main.MainActivity
import de.miritra.staffice.R
import navigation.SelectableImagesAdapter

class NavigationMoreListFragment :
    BaseBindingFragment2<RecyclerListBinding>(RecyclerListBinding::list, FragmentInflater),
    MavericksView {

    /**
     * Scoped to this fragment, so the state and the client subscription last as long as the
     * fragment does.
     */
    private val viewModel: NavigationMoreViewModel by fragmentViewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setting the title here replaces the activity title each time the fragment's activity is
        // created.
        requireActivity().title = getString(R.string.more)
    }

    /**
     * The casts to MainActivity throw ClassCastException if the fragment is hosted by any other
     * activity. Any item not listed falls to the empty else branch and does nothing.
     */
    override fun createAdapter() = SelectableImagesAdapter {
        when (it) {
            // Contacts, documents and doctors' note pass setOnlyDestination = false, while
            // support, settings and the legal pages further down pass true.
            NavigationMoreItem.CONTACTS -> (activity as MainActivity).navigateTo(
                MainActivity.MainDestination.CONTACT,
                setOnlyDestination = false
            )
            NavigationMoreItem.DOCUMENTS -> (activity as MainActivity).navigateTo(
                MainActivity.MainDestination.DOCUMENTS,
                setOnlyDestination = false
            )
            NavigationMoreItem.DOCTORS_NOTE -> (activity as MainActivity).navigateTo(
                MainActivity.MainDestination.DOCTORS_NOTE,
                setOnlyDestination = false
            )
            NavigationMoreItem.SUPPORT -> (activity as MainActivity).navigateTo(
                MainActivity.MainDestination.HELP,
                setOnlyDestination = true
            )
            NavigationMoreItem.SETTINGS -> (activity as MainActivity).navigateTo(
                MainActivity.MainDestination.SETTINGS,
                setOnlyDestination = true
            )
            NavigationMoreItem.TERMS_OF_USE -> (activity as MainActivity).navigateTo(
                MainActivity.MainDestination.TERMS_OF_USE,
                setOnlyDestination = true
            )
            NavigationMoreItem.LEGAL_NOTICE -> (activity as MainActivity).navigateTo(
                MainActivity.MainDestination.LEGAL_NOTICE,
                setOnlyDestination = true
            )
            NavigationMoreItem.PRIVACY_POLICY -> (activity as MainActivity).navigateTo(
                MainActivity.MainDestination.PRIVACY_POLICY,
                setOnlyDestination = true
            )
            else -> {}
        }
    }

    override fun invalidate() = withState(viewModel) { state ->
        val items = state.items
        // While items is loading, failed or uninitialized, the adapter keeps its current list. The
        // !! and the cast assume recyclerAdapter already holds a SelectableImagesAdapter.
        if (items is Success) {
            (recyclerAdapter!! as SelectableImagesAdapter).submitList(items())
        }
    }


    // Inflates the fragment layout and binds its list view.
    companion object FragmentInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> RecyclerListBinding {

        /**
         * This follows the same pattern as the row inflater: the layout is inflated detached, then
         * added only when attachToParent is true, which requires a non-null parent.
         */
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecyclerListBinding {
            val view = inflater.inflate(R.layout.fragment_navigation_more, parent, false)
            if (attachToParent) {
                parent!!.addView(view)
            }
            return view.let {
                // Throws with the resource name if the layout has no RecyclerView with this ID,
                // and the root cast below fails unless it is a ConstraintLayout.
                val itemsView = ViewBindings.findChildViewById<RecyclerView>(it, R.id.items)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + it.resources.getResourceName(R.id.items)
                    )

                RecyclerListBinding(
                    view as ConstraintLayout,
                    itemsView
                )
            }
        }
    }

}
