/*
 * Shows one contact's details by reading the Mavericks state of ContactDetailViewModel in
 * invalidate. invalidate fills in the name and phone, shows the email and department rows only
 * when those fields are non-empty, and loads a profile picture or a letter icon. newInstance puts
 * the contact UUID, as a string, under the argument key that Mavericks reads when it builds the
 * view model's initial state.
 */
package de.miritra.mapp.contact

import android.os.Bundle
import android.view.View
import base.BaseBindingFragment
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import app.data.contact.ContactActionListener
import de.miritra.mapp.databinding.FragmentContactDetailBinding
import de.miritra.staffice.R
import app.model.createLetterDrawable as createOvalIcon
import app.model.resolveThemeResourceId
import java.util.UUID

class ContactDetailFragment : BaseBindingFragment<FragmentContactDetailBinding>(
        FragmentContactDetailBinding::inflate), MavericksView {

    private val viewModel: ContactDetailViewModel by fragmentViewModel()

    override fun invalidate() = withState(viewModel) { state ->
        val (_, contact) = state

        // Uninitialized, Loading and Fail states leave the views untouched. invalidate can run
        // many times, so each branch only sets values and listeners.
        if (contact is Success) {
            binding.name.text = contact().name
            binding.phone.text = contact().phoneNumber

            binding.phoneLayout.setOnClickListener(ContactActionListener(contact(), this))

            // The email and department rows are only ever switched to visible here, never hidden
            // again.
            if (!contact().email.isNullOrEmpty()) {
                binding.emailLayout.visibility = View.VISIBLE
                binding.email.text = contact().email
                binding.emailLayout.setOnClickListener(ContactActionListener(this, contact()))
            }

            if (!contact().department.isNullOrEmpty()) {
                binding.departmentLayout.visibility = View.VISIBLE
                binding.department.text = contact().department
            }

            // A null or empty profileFile falls through to the letter icon.
            if (!contact().profileFile.isNullOrEmpty()) {
                Glide.with(this).load(contact().profileFile).circleCrop().into(binding.profileImage)
            } else {
                // Without a profile image, show the first letter of the name instead
                val initials = contact().name.substring(0, 1).uppercase()
                // substring(0, 1) needs a non-empty name. For example, "anna" gives "A", which is
                // drawn on the theme's colorSecondary.
                val image = createOvalIcon(initials, requireContext(),
                        requireContext().resolveThemeResourceId(R.attr.colorSecondary))
                binding.profileImage.setImageDrawable(image)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The title is set once the host activity has been created.
        requireActivity().setTitle(R.string.contact)
    }

    companion object {
        fun newInstance(id: UUID): ContactDetailFragment {
            return ContactDetailFragment().apply {
                arguments = Bundle().apply {
                    // The id is stored as its string form, so the state must take it back from a
                    // String.
                    putString("mavericks:arg", id.toString())
                }
            }
        }
    }
}
