/*
 * Shows a single message through MPMessageContentView and derives its section name and navigation
 * path from the packet that the view holds. It registers no controllers and ignores data messages,
 * so everything comes from the view. Until the view has a packet, the section and path are empty
 * and no navigation change is sent.
 */
package com.dalnoren.mcclient.activities.messagingProtocol;

import android.os.Message;
import android.view.View;

import com.dalnoren.mcclient.MyMadridServicesManager;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.view.mp.MPMessageContentView;
import com.dalnoren.messaging.model.MPPacketV1_0;

public class MPMessageContentActivity extends AbstractActivity{
	
	private MPMessageContentView view;

	@Override
	protected View generateConcreteContent() {
		view = new MPMessageContentView(this, new MyMadridServicesManager(this));
        
		// The result is set as soon as the content is built, so a caller gets RESULT_OK even if
		// nothing else sets a result.
		setResult(RESULT_OK);
		
        return view;
	}

	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		return null;
	}

	@Override
	protected void handleDataMessage(Message message) {
	}
	
	@Override
	protected String getSectionName() {
		String section = "";
		// The destination id serves as the box id: sender "s1" with destination "inbox" gives
		// "s1|inbox", and a sender rejected by Utils.isStringVoid gives "|inbox".
		MPPacketV1_0 packet = view.getPacket();
		if (packet != null){
			String sender = packet.getSender();
			String boxId = packet.getDestId();
			if (!Utils.isStringVoid(sender)){
			   section = sender + "|"+boxId;
			}else{
				section = "|"+boxId;	
			}
				
		}
		return section;
	}
	
	@Override
	protected String getNavigationPath() {
		MPPacketV1_0 packet = view.getPacket();
		String section = "";
		if (packet != null){

			// With sender "s1" and id "42" this gives "f_inbox/s_details/p_s1/p_42"; a null sender
			// gives an empty segment, a null id makes replace throw.
			String sender = packet.getSender();
			section = "f_inbox/s_details/p_?1/p_?2".replace("?1", sender != null ? sender : "")
							.replace("?2", packet.getId());
		}
		return section;
	}

	@Override
	protected boolean sendNavigationChange() {
		MPPacketV1_0 packet = view.getPacket();
		return packet != null;
	}

	@Override
	protected String getSectionNameForHeader() {
		return "Section name";
	}
}
