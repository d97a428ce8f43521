/*
 * Help menu screen that sets the activity title and wires its three entries to click listeners.
 * Each listener is built with this fragment and an index.
 */
package de.miritra.mapp.help

import android.os.Bundle
import android.view.View
import base.BaseBindingFragment
import de.miritra.mapp.databinding.FragmentHelpBinding
import de.miritra.staffice.R
import app.help.HelpClickListener

class HelpFragment : BaseBindingFragment<FragmentHelpBinding>(FragmentHelpBinding::inflate) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The three listeners differ only in the index passed: 0, 1 or 2.
    binding.faq.setOnClickListener(HelpClickListener(this, 0))
    binding.contact.setOnClickListener(HelpClickListener(this, 1))
    binding.reportError.setOnClickListener(HelpClickListener(this, 2))
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    requireActivity().title = getString(R.string.help)
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }

}
