/*
 * Starts the device dialer or an e-mail composer for one contact when a view is clicked, using the
 * hosting fragment to launch the activity. The constructor used fixes which action it is, and each
 * later click repeats that action.
 */
package app.data.contact;

import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.view.View;

import de.miritra.mapp.contact.Contact;
import de.miritra.mapp.contact.ContactDetailFragment;
import de.miritra.staffice.R;

public final class ContactActionListener implements View.OnClickListener {
    // 0 dials the contact's phone number, 1 writes an e-mail to the contact
    public final int mode;
    public final Contact contact;
    public final ContactDetailFragment fragment;

    /**
     * The two constructors differ only in argument order: contact first gives dial mode, fragment
     * first gives e-mail mode.
     */
    public ContactActionListener(Contact contact, ContactDetailFragment fragment) {
        this.mode = 0;
        this.contact = contact;
        this.fragment = fragment;
    }

    public ContactActionListener(ContactDetailFragment fragment, Contact contact) {
        this.mode = 1;
        this.fragment = fragment;
        this.contact = contact;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // Removes separator characters before the number is put into the URI, e.g. "+49
                // (30) 123-45" becomes "+493012345".
                String phone = PhoneNumberUtils.stripSeparators(contact.phoneNumber);

                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                fragment.startActivity(intent);
                return;
            }
            // Any mode other than 0 ends here, so only 0 dials.
            default: {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{contact.email});
                Intent chooser = Intent.createChooser(intent, fragment.getString(R.string.write_email));
                // The check is made on the plain intent, not the chooser; if no e-mail app can
                // take it, the click does nothing.
                if (intent.resolveActivity(fragment.requireContext().getPackageManager()) != null) {
                    fragment.startActivity(chooser);
                }
                return;
            }
        }
    }
}
