/*
 * Shows one message box inside an AbstractActivity screen by building an MPBoxView, seeding it
 * from intent extras, and passing lifecycle, back-key and data messages on to it. The box id read
 * from the intent is shared state: the controller filter, section name, navigation path and header
 * title all depend on it. generateConcreteContent has to run before the other overrides, because
 * they all read the boxPanel or boxId that it sets.
 */
package com.dalnoren.mcclient.activities.messagingProtocol;

import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadridServicesManager;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.mp.BoxHandlerFilter;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.view.mp.MPBoxView;
import com.dalnoren.messaging.model.Box;
import com.dalnoren.messaging.model.MPPacketV1_0;

public class MPBaseActivity extends AbstractActivity{
	
	//consts
	private static final String LOG_TAG = "MPBaseActivity";
	//intents
	public static final String BOX_ID_PARAM = "box_id";
	/**
	 * Intent extra keys read by generateConcreteContent and getSectionName; PAGE defaults to 1 and
	 * SHOW_BOX_ID to false when absent.
	 */
	public static final String PAGE_PARAM = "page";
	public static final String MSG_ID_PARAM = "msg_id";
	public static final String ACTION_ID_PARAM = "action_id";
	public static final String SENDER_ID_PARAM = "sender_id";
	public static final String SHOW_BOX_ID_PARAM = "show_box_id";
	
    /**
     * Shared controller singleton; getControllers pairs it with a filter on this box's id.
     */
    protected MessagingProtocolController controller = MessagingProtocolController.getInstance();
    protected MPBoxView boxPanel;
    /**
     * Stays null until generateConcreteContent reads the intent; getNavigationPath and
     * getSectionNameForHeader call equals on it, so they need a non-null box id.
     */
    protected String boxId = null; 
    
    @Override
    protected View generateConcreteContent() {
        boxPanel  = getBoxPanel();

        boxId = getIntent().getStringExtra(BOX_ID_PARAM);
        int page = getIntent().getIntExtra(PAGE_PARAM, 1);
        String first_open_msg_id = getIntent().getStringExtra(MSG_ID_PARAM);
        String first_open_action_id = getIntent().getStringExtra(ACTION_ID_PARAM);
        String first_open_sender_id = getIntent().getStringExtra(SENDER_ID_PARAM);
        boolean boxActionCalled = getIntent().getBooleanExtra(SHOW_BOX_ID_PARAM, false);
        
        // The first-open message, action and sender ids are each null when their extra is missing,
        // and the panel receives them as they are.
        boxPanel.initialize(boxId, page, boxActionCalled, first_open_msg_id, first_open_action_id, first_open_sender_id);
        
        return boxPanel;
    }

    @Override
    protected void onStart() {
    	super.onStart();
    	// The panel is told the activity has started; boxPanel must already exist from
    	// generateConcreteContent.
    	boxPanel.onStartActivity();
    }

	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		// The filter takes boxId as it stands at this call, so calling this before
		// generateConcreteContent would filter on null.
		CommonAbstractActivity.ControllerTuple [] controllers  = new CommonAbstractActivity.ControllerTuple[] {
				new CommonAbstractActivity.ControllerTuple(controller, new BoxHandlerFilter(boxId))
			};
		
		return controllers;
	}

	@Override
	protected void handleDataMessage(final Message aMessage) {
		// 11: navigation notification request, optionally carrying a navigation path
		if(aMessage.what == MSG_C_SEND_NAVIGATION_CHANGE){
    		// A non-null payload is cast to String, so any other object type throws
    		// ClassCastException.
    		if (aMessage.obj != null){
    			final String navigationPath = (String) aMessage.obj;
    			sendNavigationNotification(navigationPath);
    		}else{
    			sendNavigationNotification();	
    		}
    	}else{
            // Every other message kind goes to the panel.
            boxPanel.handleNewMessage(aMessage);
    	}
	}
	
	@Override
	protected String getSectionName() {
		// The sender comes from the loaded box packet when it has one, else from the intent extra;
		// e.g. sender "s1" and box "b2" give "s1|b2", while a sender rejected by
		// Utils.isStringVoid gives "|b2".
		String sender = null;
		String section = null;
		MPPacketV1_0 boxPacket = boxPanel.getBoxPacket();
		if (boxPacket != null && boxPacket.getSender() != null ){
			sender = boxPacket.getSender();
		}else{
			sender = getIntent().getStringExtra(SENDER_ID_PARAM);	
		}
		if (!Utils.isStringVoid(sender)){
		   section = sender + "|"+boxId;
		}else{
			section = "|"+boxId;	
		}

		return section;
	}
	
	@Override
	protected String getNavigationPath() {
		// Only the "inbox" box has a fixed path; any other box reuses the section name, e.g.
		// "s1|b2".
		if (boxId.equals("inbox")){
			return "f_inbox/s_list";
		}else{
			return getSectionName();
		}
	}

	@Override
	protected boolean sendNavigationChange() {
		Box box = null;
		// Returns true only once the panel holds a packet whose object is a non-null Box.
		MPPacketV1_0 boxPacket = boxPanel.getBoxPacket();
		if (boxPacket != null){
			box = (Box) boxPacket.getObject();
		}
		return box != null;
	}
	
	@Override
	protected boolean onBackKeyPressed() {
		return boxPanel.onBackKeyPressed();
	}

	protected MPBoxView getBoxPanel() {
		// The panel fills its parent and gets the same screen padding on all four sides; its
		// messages container gets that padding on the left and right only.
		MPBoxView panel = new MPBoxView(this, new MyMadridServicesManager(this));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		panel.setLayoutParams(params);
		
		int padding = getResources().getDimensionPixelSize(R.dimen.screen_horizontal_padding);
		panel.setPadding(padding, padding, padding, padding);
		
		//don't show the top title
		panel.showTitle(false);
		
		//background
		panel.setMessagesContainerBackgroundResource(R.drawable.box_bg);
		
		//padding
		panel.setMessagesContainerPadding(padding, 0, padding, 0);
		
		//maximized state
		panel.setMessageBackgroundResource(0);
		panel.setMaximizedStateSubjectBackground(0);
		panel.setMinimizedStateSubjectBackground(0);
		panel.setMaximizedStateBodyBackground(0);
		panel.setMessagesSeparatorLine(true);
		panel.setSubjectSeparatorView(false);
		// 10 dp is converted to pixels with the screen metrics and truncated, e.g. 15.0 px at
		// density 1.5 gives 15.
		int separatorMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10.f,getScreenMetrics());
		panel.setSubjectSeparatorViewMargins(separatorMargin, 0, separatorMargin, 0);
		
		return panel;
	}

	@Override
	protected String getSectionNameForHeader(){
		String section_name = "";
		// Only the inbox gets a localized title; every other box gets an empty string.
		if (boxId.equals("inbox")){
			section_name = getString(R.string.inbox_title);	
		}
		
		return section_name;
	}
}
