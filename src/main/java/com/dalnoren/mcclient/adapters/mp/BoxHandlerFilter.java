/*
 * Implements HandlerFilterI by accepting an Android Message only when the box id it carries is in
 * a held list of ids. Ids come from a constructor and can later be added or cleared; accept,
 * addBoxId and clear lock the same instance, so a check never runs midway through a change. equals
 * treats two filters as equal when they hold the same ids in any order.
 */
package com.dalnoren.mcclient.adapters.mp;

import android.os.Message;

import com.dalnoren.mcclient.CommonAppMessagesI;
import com.dalnoren.mcclient.adapters.HandlerFilterI;
import com.dalnoren.messaging.model.MPPacketV1_0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BoxHandlerFilter implements HandlerFilterI, CommonAppMessagesI {


	private List<String> boxIds; //Match for any element of the set

	
	/**
	 * A null array is rejected, but null elements are copied into the list as given.
	 */
	public BoxHandlerFilter(String... boxIds) {
		if (boxIds == null) {
			throw new IllegalArgumentException("BoxIds can't be null");
		}
		this.boxIds = new ArrayList<String>(boxIds.length);
		for (String birdId : boxIds) {
			this.boxIds.add(birdId);
		}
	}

	public BoxHandlerFilter(Set<String> boxIds) {
		if (boxIds == null) {
			throw new IllegalArgumentException("BoxIds can't be null");
		}
		this.boxIds = new ArrayList<String>(boxIds.size());
		this.boxIds.addAll(boxIds);
	}
	
	public synchronized void addBoxId(String boxId) {
		boxIds.add(boxId);
	}
	
	public synchronized void clear() {
		boxIds.clear();
	}
	
	// Messages 110-112 carry a packet and are matched by its destId,
	// messages 113, 114 and 116 carry the box id itself; anything else is rejected
	public synchronized boolean accept(Message msg) {
		boolean result = false;
		if (msg.what == MSG_MP_ADD || msg.what == MSG_MP_REPLACE || msg.what == MSG_MP_REMOVE) {
			// For these codes msg.obj must be an MPPacketV1_0, otherwise the cast throws
			// ClassCastException.
			MPPacketV1_0 packet = (MPPacketV1_0) msg.obj;
			String boxId = packet.getDestId();
			result = boxIds.contains(boxId);
		} else if (msg.what == MSG_MP_REMOVE_ALL || msg.what == MSG_MP_REFRESH || msg.what == MSG_MP_REMOVE_BOX) {
			String boxId = (String) msg.obj;
			result = boxIds.contains(boxId);
		}
		return result;
	}


	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if (o == null || !(o instanceof BoxHandlerFilter)) {
			result = false;
		} else {
			List<String> ids = ((BoxHandlerFilter) o).boxIds;
			
			// Equal sizes plus containment ignore order, so filters built from ("a", "b") and
			// ("b", "a") compare equal.
			if (boxIds.size() != ids.size()) {
				return false;
			}
			
			for (String id : boxIds) {
				if (!ids.contains(id)) {
					return false;
				}
			}
			
			result = true;
		}
		return result;
	}
	
}
