package com.dalnoren.mcclient.menu;

import com.dalnoren.mcclient.activities.messagingProtocol.CommonMessagingProtocolUtils;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;
import com.dalnoren.messaging.model.MPPacketV1_0;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu entries from the messages stored for a box, oldest first; packets that make no entry are
 * skipped.
 */
public class MPServicesMenuDataSource implements ServicesMenuDataSourceI {

	private CommonMessagingProtocolUtils utils;

	public MPServicesMenuDataSource(CommonMessagingProtocolUtils utils) {
		this.utils = utils;
	}

	@Override
	public List<ServiceMenuItem> getMenuItems(String boxId) throws Exception {
		MessagingProtocolController controller = MessagingProtocolController.getInstance();
		int count = controller.getBoxMessagesCount(boxId);
		List<ServiceMenuItem> items = new ArrayList<ServiceMenuItem>();
		if (count == 0) {
			return items;
		}
		for (MPPacketV1_0 packet : controller.getMessagesForBox(boxId, count, 1)) {
			ServiceMenuItem item = utils.getMenuItem(packet);
			if (item != null) {
				items.add(item);
			}
		}
		return items;
	}
}
