package com.dalnoren.mcclient.menu;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.messagingProtocol.CommonMessagingProtocolUtils;
import com.dalnoren.messaging.model.Form;
import com.dalnoren.messaging.model.InternationalizedText;
import com.dalnoren.messaging.model.MPPacketV1_0;
import com.dalnoren.messaging.model.SimpleMessage;

import java.util.List;

public class InboxAdapter extends ServiceBoxAdapter {

	private static final String LOG_TAG = "InboxAdapter";

	public InboxAdapter(CommonAbstractActivity activity) {
		super(activity, "inbox");
	}
	
	@Override
	public int getCount() {
		if (messageCount == -1) {
			// messageCount of -1 means not yet computed. At most 4 messages are shown, plus a
			// trailing "more messages" row. For example, 10 messages give 5 rows and 0 messages
			// give 1 row. The cache matches the row count, and its last slot is never filled.
			messageCount = Math.min(mpController.getBoxMessagesCount("inbox"), 4) + 1; //"more messages" line
			messagesCache = new MPPacketV1_0[messageCount];
		}
		return messageCount;
	}
	
	@Override
	public Object getItem(int position) {
		MPPacketV1_0 packet = null;
		if (messagesCache[position] == null) {
			List<MPPacketV1_0> msgs = null;
			try {
				// One message is fetched per position and kept in the cache. Later calls for the
				// same row do not query the controller again.
				msgs = mpController.getMessagesForBox(boxId, 1, position + 1, "DESC");
			} catch (Exception e) {
				Log.e(LOG_TAG, "Error retrieving packet for Box: " + boxId, e);
				return null;
			}
			// No message at this position means the box changed after the count was taken.
			// refreshAll is called and null is returned.
			if (msgs.size() == 0) {
				refreshAll();
				return null;
			}
			messagesCache[position] = msgs.get(0);
		}
		packet = messagesCache[position];

		return packet;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View res = null;
		ImageView imageIcon = null;
		TextView textTitle = null;
		TextView textDesc = null;
		String fullTitle = null;

		if (convertView == null) {
			LayoutInflater vi = activity.getLayoutInflater();
			res = vi.inflate(R.layout.menu_services_entry_layout, null);
			imageIcon = ((ImageView) res.findViewById(R.id.home_services_entry_icon));
			textTitle =((TextView) res.findViewById(R.id.home_services_entry_title));
			textDesc = ((TextView) res.findViewById(R.id.home_services_entry_description));
			textDesc.setVisibility(View.GONE);
			// Holder slots: [0] icon, [1] title, [2] description (always hidden), [3] packet of
			// the row, or null for the "more" row.
			Object[] holder = new Object[4];
			holder[0] = imageIcon;
			holder[1] = textTitle;
			holder[2] = textDesc;
			holder[3] = null;
			res.setTag(holder);
		} else {
			res = convertView;
			Object[] holder = (Object[]) convertView.getTag();
			imageIcon = (ImageView) holder[0];
			textTitle = (TextView) holder[1];
			textDesc = (TextView) holder[2];
		}

		//Last position: "more messages" line
		if (position == getCount() - 1) {
			imageIcon.setImageResource(R.drawable.home_empty_icon);
			fullTitle = activity.getString(R.string.home_services_inbox_more_messages);
			((Object[]) res.getTag())[3] = null;
		} else {
			//Get message
			MPPacketV1_0 packet = (MPPacketV1_0) getItem(position);

			if (packet == null) {
				Log.e(LOG_TAG, "Error retrieving packet for Box: inbox");
				// A bare view with no holder tag stands in for a row that could not be loaded.
				return new View(activity.getApplicationContext());
			}

			CommonMessagingProtocolUtils utils = new CommonMessagingProtocolUtils(activity);
			if (packet.getObject() instanceof SimpleMessage) {
				SimpleMessage simpleMsg = (SimpleMessage) packet.getObject();
				InternationalizedText interText = utils.getLangText(simpleMsg.getSubjects());
				fullTitle = utils.getFlatText(interText);
			} else {
				// Any object that is not a SimpleMessage is cast to Form. A form without a
				// localized title gets a fixed fallback text.
				Form form = (Form) packet.getObject();
				InternationalizedText interText = utils.getLangText(form.getTitles());
				if (interText != null) {
					fullTitle = utils.getFlatText(interText);
				} else {
					fullTitle = "Form with no title";
				}
			}

			// Set explicitly because the view may be recycled.
			imageIcon.setVisibility(View.VISIBLE);
			imageIcon.setImageResource(packet.hasBeenReaded() ? R.drawable.inbox_readed_icon : R.drawable.inbox_unreaded_icon);
			((Object[]) res.getTag())[3] = packet;
		}
		textTitle.setText(fullTitle);
		return res;
	}
}
