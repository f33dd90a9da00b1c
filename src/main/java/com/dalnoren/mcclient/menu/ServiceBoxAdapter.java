package com.dalnoren.mcclient.menu;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.messagingProtocol.CommonMessagingProtocolUtils;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;
import com.dalnoren.messaging.model.MPPacketV1_0;

import java.util.List;

/**
 * The rows of one service box: each stored message of the box is shown as a menu entry (icon,
 * title, subtitle) and carries its ServiceMenuItem in the R.id.menu_item tag. The count is read
 * once and the packets are fetched one by one as rows are shown; refreshAll starts over.
 */
public class ServiceBoxAdapter extends BaseAdapter {

	private static final String LOG_TAG = "ServiceBoxAdapter";

	protected CommonAbstractActivity activity;

	protected String boxId;

	protected MessagingProtocolController mpController = MessagingProtocolController.getInstance();

	protected int messageCount = -1;

	protected MPPacketV1_0[] messagesCache;

	public ServiceBoxAdapter(CommonAbstractActivity activity, String boxId) {
		this.activity = activity;
		this.boxId = boxId;
	}

	@Override
	public int getCount() {
		if (messageCount == -1) {
			messageCount = mpController.getBoxMessagesCount(boxId);
			messagesCache = new MPPacketV1_0[messageCount];
		}
		return messageCount;
	}

	@Override
	public Object getItem(int position) {
		if (messagesCache[position] == null) {
			List<MPPacketV1_0> msgs;
			try {
				msgs = mpController.getMessagesForBox(boxId, 1, position + 1, "DESC");
			} catch (Exception e) {
				Log.e(LOG_TAG, "Error retrieving packet for Box: " + boxId, e);
				return null;
			}
			if (msgs.size() == 0) {
				refreshAll();
				return null;
			}
			messagesCache[position] = msgs.get(0);
		}
		return messagesCache[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View res = convertView;
		if (res == null) {
			LayoutInflater vi = activity.getLayoutInflater();
			res = vi.inflate(R.layout.menu_services_entry_layout, null);
		}
		ImageView imageIcon = (ImageView) res.findViewById(R.id.home_services_entry_icon);
		TextView textTitle = (TextView) res.findViewById(R.id.home_services_entry_title);
		TextView textDesc = (TextView) res.findViewById(R.id.home_services_entry_description);

		MPPacketV1_0 packet = (MPPacketV1_0) getItem(position);
		ServiceMenuItem item = packet == null ? null
				: new CommonMessagingProtocolUtils(activity).getMenuItem(packet);
		res.setTag(R.id.menu_item, item);
		if (item == null) {
			textTitle.setText(null);
			textDesc.setVisibility(View.GONE);
			imageIcon.setVisibility(View.GONE);
			return res;
		}
		textTitle.setText(item.getTitle());
		if (item.getSubTitle() != null) {
			textDesc.setVisibility(View.VISIBLE);
			textDesc.setText(item.getSubTitle());
		} else {
			textDesc.setVisibility(View.GONE);
		}
		String icon = item.getTitleIconUrl() != null ? item.getTitleIconUrl() : item.getSubTitleIconUrl();
		if (icon != null) {
			imageIcon.setVisibility(View.VISIBLE);
			ResourcesManagerFactory.getResourcesManager().setImageForSource(icon, imageIcon);
		} else {
			imageIcon.setVisibility(View.GONE);
		}
		return res;
	}

	/**
	 * Forgets the count and the fetched packets and redraws the list.
	 */
	public void refreshAll() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				messageCount = -1;
				messagesCache = null;
				notifyDataSetChanged();
			}
		});
	}
}
