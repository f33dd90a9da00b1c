/*
 * Dialog that shows a phonebook contact's name and picture with one list of addresses and then
 * phone numbers, and reports the one chosen. The constructor builds the entries first;
 * ContactAdapter then renders that same list as text rows. onEntryClicked dispatches a chosen
 * entry by type to the email or phone callback. The picture is read from a content URI and scaled
 * to the dialog's picture size, with a placeholder shown when that fails.
 */
package tv.tok.friends;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tv.tok.R;
import tv.tok.friends.entities.PhonebookEntity;
import tv.tok.utils.BitmapUtils;
import tv.tok.utils.IOUtils;
import tv.tok.utils.StringUtils;

public class ContactDialog extends Dialog {

	private static enum ContactType {
		EMAIL,
		PHONE_NUMBER
	}
	
	static class ContactEntry {
		public ContactType type;
		public String value;

		private ContactEntry() {}
	}
	
	public static interface ContactSelectListener {
		void onEmailSelected(String email);
		void onPhoneSelected(String number);
	}
	
	private class ContactAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return entries.size();
		}

		@Override
		public Object getItem(int position) {
			return entries.get(position);
		}

		@Override
		public long getItemId(int position) {
			// ContactEntry doesn't override hashCode, so the id is the entry's identity hash,
			// which isn't guaranteed unique.
			return getItem(position).hashCode();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView label;
			// Recycled rows are reused; both casts need the row layout's root to be a TextView.
			if (convertView != null) {
				label = (TextView)convertView;
			} else {
				label = (TextView)getLayoutInflater().inflate(R.layout.toktv_dialog_contact_item, parent, false);
			}		
			
			ContactEntry item = entries.get(position);
			label.setText(item.value);
			return label;
		}
	}
	
	List<ContactEntry> entries = new ArrayList<ContactEntry>();
	private ContactSelectListener listener; 
		
	public ContactDialog(Context context, PhonebookEntity entry, ContactSelectListener listener) {
		super(context, R.style.TokTv_Dialog);
		
		// Search names are treated as email entries and added before the phone numbers, which sets
		// the list order.
		List<String> addresses = entry.getSearchNames();
		if (addresses != null && addresses.size() > 0) {
			for (String address : addresses) {
				if (address != null && address.trim().length() > 0) {
					ContactEntry e = new ContactEntry();
					e.type = ContactType.EMAIL;
					e.value = address.trim();
					entries.add(e);					
				}
			}
		}
		
		List<String> phones = entry.getNumbers();
		if (phones != null && phones.size() > 0) {
			for (String phone : phones) {
				if (phone != null && phone.trim().length() > 0) {
					ContactEntry e = new ContactEntry();
					e.type = ContactType.PHONE_NUMBER;
					e.value = phone.trim();
					entries.add(e);					
				}				
			}
		}		
		
		this.listener = listener;
		
		// The content view must be set before the findViewById calls below, or they find nothing.
		setContentView(R.layout.toktv_dialog_contact); 
		
		TextView titleLabel = (TextView) findViewById(R.id.toktv_contactdialog_title);
		titleLabel.setText(entry.getName());
		
		ImageView pictureView = (ImageView) findViewById(R.id.toktv_contactdialog_picture);
		Bitmap image = loadPicture(context, entry.getPicture());
		if (image != null) {
			pictureView.setImageBitmap(image);
		} else {
			pictureView.setImageResource(R.drawable.toktv_profile_picture_missing); 
		}
		
		ListView listView = (ListView) findViewById(R.id.toktv_contactdialog_list);
		listView.setAdapter(new ContactAdapter());
		listView.setOnItemClickListener(new ContactClickListener(this));
	}
	
	final void onEntryClicked(ContactEntry contact) {
		// With a null listener, a click does nothing.
		switch (contact.type) {
		case EMAIL:
			if (listener != null) {
				listener.onEmailSelected(contact.value);
			}
			break;
		case PHONE_NUMBER:
			if (listener != null) {
				listener.onPhoneSelected(contact.value);
			}
			break;
		default:
			break;
		}				
	}		
	
	/**
	 * Returns null for an empty URI or any open or decode failure; the exception is swallowed so
	 * the caller falls back to the placeholder.
	 */
	private Bitmap loadPicture(Context context, String uri) {		
        Bitmap image = null;
        if (StringUtils.isNotEmpty(uri)) {
            InputStream in = null;
            try {                   
                in = context.getContentResolver().openInputStream(Uri.parse(uri));
                Bitmap srcImage = BitmapFactory.decodeStream(in);
                // Closed right after decoding; the finally close covers the paths where an
                // exception skips this line.
                in.close();
                image = scaleBitmap(context, srcImage);
              
                srcImage.recycle();
            } catch (Exception ex) {
            } finally {
                IOUtils.safeClose(in);
            }
        }
        
        return image;
	}
	
	private Bitmap scaleBitmap(Context context, Bitmap bitmap) {
		if (bitmap != null) {
			// scale bitmap to the dialog's picture size.
			final float side = context.getResources().getDimension(R.dimen.toktv_contactdialog_picture_side);				
			return BitmapUtils.scale(bitmap, side);
		}
		
		return null;
	}
}
