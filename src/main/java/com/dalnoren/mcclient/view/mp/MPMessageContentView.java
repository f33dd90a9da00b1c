package com.dalnoren.mcclient.view.mp;

import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.ServicesManagerI;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.messaging.model.Form;
import com.dalnoren.messaging.model.MPPacketV1_0;
import com.dalnoren.messaging.model.MessagingProtocolObjectI;
import com.dalnoren.messaging.model.SimpleMessage;

/**
 * This class represents the body view in Messaging Protocol
 */
public class MPMessageContentView extends MPBoxView {

	/** The packet. */
	protected MPPacketV1_0 packet;

	/**
	 * Instantiates a new mP message content view.
	 * 
	 * @param activity
	 *            the activity
	 * @param servicesManager
	 *            the services manager
	 */
	public MPMessageContentView(CommonAbstractActivity activity, ServicesManagerI servicesManager) {
		super(activity, servicesManager);
	}

	/**
	 * Instantiates a new mP message content view.
	 * 
	 * @param activity
	 *            the activity
	 * @param servicesManager
	 *            the services manager
	 * @param attrs
	 *            the attrs
	 */
	public MPMessageContentView(CommonAbstractActivity activity, ServicesManagerI servicesManager, AttributeSet attrs) {
		super(activity, servicesManager, attrs);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dalnoren.mcclient.view.mp.MPBoxView#buildLayout()
	 */
	@Override
	protected void buildLayout() {
		setOrientation(LinearLayout.VERTICAL);

		// A ScrollView takes a single direct child, so boxContent wraps all the generated content
		// and scrolls as one block.
		ScrollView parent = new ScrollView(getContext());
		parent.setVerticalScrollBarEnabled(false);
		addView(parent);

		boxContent = CommonUtils.createLinearLayout(getContext(), LinearLayout.VERTICAL);
		parent.addView(boxContent);
		boxContent.setBackgroundResource(R.color.mp_msg_bg_color);

		// Manage packet
		// TODO: check if use getSession... or other thing
		packet = (MPPacketV1_0) AppController.getInstance().getSessionVariables().remove("packet_var");

		// The packet is removed from the session variables rather than just read, so it is handed
		// to this view once. It is marked as showed, then as read, before any content is built.
		processMarkAsShowed(packet);
		processMarkAsReaded(packet);

		MessagingProtocolObjectI object = packet.getObject();
		// TODO: available a properly management according the specific object
		// class
		if (object instanceof SimpleMessage) {
			// The two checks are independent, so an object of neither class leaves the box empty.
			generateSimpleMessageAsBody(packet, boxContent);
		}
		if (object instanceof Form) {
			generateForm(packet, boxContent);
		}

		// Flagged only after the content has been generated.
		boxInitialized = true;

	}

	/**
	 * Call only to change the box content background.
	 * 
	 * @param resource
	 *            the resource
	 */
	public void setContentBackgroundResource(int resource) {
		boxContent.setBackgroundResource(resource);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dalnoren.mcclient.view.mp.MPBoxView#addPacket(com.dalnoren.messaging.
	 * model.MPPacketV1_0)
	 */
	@Override
	public void addPacket(MPPacketV1_0 packet) {
		// there is not packet updates on the body view yet!
		// TODO: Replace the packet included on the body view by the
		// notification event
	}

	@Override
	protected void replacePacket(MPPacketV1_0 packet) {
		// A packet replaces the current one only when both sender and id match. Any other packet
		// is ignored.
		if (this.packet.getSender().equals(packet.getSender()) && this.packet.getId().equals(packet.getId())) {
			// Stored before rebuilding, so getPacket returns the replacement and its object drives
			// the new content.
			this.packet = packet;

			// Remove all layout content
			boxContent.removeAllViews();

			MessagingProtocolObjectI object = packet.getObject();
			// TODO: available a properly management according the specific
			// object class
			if (object instanceof SimpleMessage) {
				generateSimpleMessageAsBody(packet, boxContent);
			}
			if (object instanceof Form) {
				generateForm(packet, boxContent);
			}

		}
	}

	/**
	 * Gets the packet.
	 * 
	 * @return the packet
	 */
	public MPPacketV1_0 getPacket() {
		return packet;
	}

}
