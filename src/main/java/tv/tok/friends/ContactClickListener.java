package tv.tok.friends;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the entry tapped in a contact dialog's list (an e-mail or a number) back to the dialog.
 */
class ContactClickListener implements AdapterView.OnItemClickListener {

	private final ContactDialog dialog;

	ContactClickListener(ContactDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.onEntryClicked((ContactDialog.ContactEntry) parent.getItemAtPosition(position));
	}
}
