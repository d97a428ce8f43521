/*
 * Mirrors the check box into the accept button's enabled state, reaching the button through the
 * fragment's binding on every change.
 */
package legal

import android.widget.CompoundButton
import de.miritra.mapp.staticcontent.TermsOfUseAcceptFragment

/**
 * The terms can only be accepted while their check box is ticked.
 */
class TermsCheckedChangeListener(private val fragment: TermsOfUseAcceptFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.binding.actionAccept.isEnabled = isChecked
    }
}
