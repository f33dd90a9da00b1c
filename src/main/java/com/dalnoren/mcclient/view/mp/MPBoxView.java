package com.dalnoren.mcclient.view.mp;

import android.graphics.Typeface;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.ServicesManagerI;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.messagingProtocol.CommonFormUtils;
import com.dalnoren.mcclient.activities.messagingProtocol.CommonMessagingProtocolUtils;
import com.dalnoren.mcclient.activities.messagingProtocol.MarkAsReadedTask;
import com.dalnoren.mcclient.activities.messagingProtocol.MarkAsShowedTask;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.view.CustomTextView;
import com.dalnoren.messaging.model.Action;
import com.dalnoren.messaging.model.Box;
import com.dalnoren.messaging.model.DataFormat;
import com.dalnoren.messaging.model.Form;
import com.dalnoren.messaging.model.FormField;
import com.dalnoren.messaging.model.FormatType;
import com.dalnoren.messaging.model.HTMLFormattedContent;
import com.dalnoren.messaging.model.InternationalizedText;
import com.dalnoren.messaging.model.MPPacketV1_0;
import com.dalnoren.messaging.model.MessagingProtocolObjectI;
import com.dalnoren.messaging.model.SimpleMessage;
import com.dalnoren.messaging.model.StringSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Vertical view showing one messaging-protocol box. Messages live in boxContent as containers
 * ordered by location, except that a single html message is moved into htmlContainer to fill the
 * box. The view also handles optional paging and keeps the last back action seen.
 */
public class MPBoxView extends LinearLayout {
	public static final String PACKET_VAR = "packet_var";
	private String LOG_TAG = "MPBoxView";
	
	protected MessagingProtocolController controller = MessagingProtocolController.getInstance();
	
	protected Box box = null;
	protected MPPacketV1_0 boxPacket = null;
	
	protected CommonMessagingProtocolUtils utils;
	
	protected int page = 1;
	protected View pagingLeft;
	protected View pagingRight;
	protected TextView pagingText;
	
	protected LinearLayout boxContent = null;
	private LinearLayout htmlContainer;
	
	protected LinearLayout boxMainPanel= null;
	
	// properties defining if the box has been recovered
	protected String boxId = null;
	protected boolean boxInitialized = false;
	protected List<Message> delayedMessages = new LinkedList<Message>();
	protected boolean justCreated = true;
	
	private CommonAbstractActivity containerActivity = null;
	private ServicesManagerI servicesManager = null;
	private boolean hasSeparatorLine = true;
	
	private boolean hasSubjectSeparatorView = false;
	
	private int subjectSeparatorBackgroundResId = -1;

	private int separationPixels = 0;
	
	private int messageBackgroundResId = -1;
	
	private int subjectMinimizedStateBgResource = -1;
	private int subjectMaximizedStateBgResource = -1;
	private int bodyBgResourceMaximizedState = -1;
	
	private int subjectSeparatorMarginLeft = 0;
	private int subjectSeparatorMarginTop = 0;
	private int subjectSeparatorMarginRight = 0;
	private int subjectSeparatorMarginBottom = 0;
	
	private MPPacketV1_0 backPacket = null;
	private Action backAction = null;
	
	public MPBoxView(CommonAbstractActivity sourceActivity, ServicesManagerI servicesManager) {
		super(sourceActivity);
		init(sourceActivity, servicesManager);
	}
	
	public MPBoxView(CommonAbstractActivity sourceActivity, ServicesManagerI servicesManager, AttributeSet atts) {
		super(sourceActivity, atts);
		init(sourceActivity, servicesManager);
	}
	
	private void init(CommonAbstractActivity sourceActivity, ServicesManagerI servicesManager) {
		this.containerActivity = sourceActivity;
		this.servicesManager = servicesManager;
		utils = new CommonMessagingProtocolUtils(sourceActivity);
		
		//Build the layout
		buildLayout();
	}
	
	protected void buildLayout() {
		this.setOrientation(LinearLayout.VERTICAL);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// With a non-null root, inflate attaches the layout to this view and returns the root, so
		// boxMainPanel is this view itself.
		boxMainPanel = (LinearLayout) inflater.inflate(R.layout.mp_box_layout, this);
	}
	
	/**
	 * Must run before any packet is added, replaced or removed, because htmlContainer and
	 * boxContent are only looked up here.
	 */
	public void initialize(String boxId, int pageNumber, boolean boxActionCalled, String msgId, String actionId, String senderId) {
		htmlContainer = (LinearLayout) boxMainPanel.findViewById(R.id.unique_html_message);
		boxContent = (LinearLayout) boxMainPanel.findViewById(R.id.box_content);
		
		this.boxId = boxId;
		this.page = pageNumber;
		
		View pagingContainer = boxMainPanel.findViewById(R.id.c_search_paging_container);
		pagingText = (TextView) pagingContainer.findViewById(R.id.c_search_paging_pages);
		pagingLeft = pagingContainer.findViewById(R.id.c_search_paging_left);
		pagingRight = pagingContainer.findViewById(R.id.c_search_paging_right);
		
		OnClickListener pagingListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Moves one page back or forward and never below 1. The upper bound relies on
				// setPagingData disabling the right control on the last page.
				page += v==pagingLeft ? -1 : 1;
				if(page < 1) {
					page = 1;
				}
			
				new LoadMessagesTask(containerActivity, true).execute();
			}
		};
		
		pagingLeft.setOnClickListener(pagingListener);
		pagingRight.setOnClickListener(pagingListener);
		
		new RetrieveBoxTask(containerActivity, boxActionCalled, msgId, actionId, senderId).execute();
	}
	
	public void onStartActivity() {
		// The first call is skipped because initialize already loads the box; later calls reload
		// the current page.
		if(!justCreated) {
			if(boxId != null) {
				//if it's not the first time, recovering the messages
				new LoadMessagesTask(containerActivity, true).execute();
			}
		} else {
			justCreated = false;
		}
	}
	
	protected void paintTitleBox() {
		Log.i(LOG_TAG," paintTitleBox() called: ");
		TextView title = (TextView) boxMainPanel.findViewById(R.id.box_title);
		if(title != null) {
			// Requires box to be loaded.
			InternationalizedText boxTitles = utils.getLangText(box.getTitles());
			if(boxTitles != null) {
				//Getting flat text concatenation of a list of StringSections
				String textTitle = utils.getFlatText(boxTitles);
				
				//Seting the title to the TextView
				title.setText(textTitle);
				Log.i(LOG_TAG," Title for box painted: "+textTitle);
			}
		}
	}
	
	public void showTitle(boolean value) {
		TextView title = (TextView) boxMainPanel.findViewById(R.id.box_title);
		title.setVisibility(value ? View.VISIBLE : View.GONE);
	}
	
	public void handleNewMessage(Message msg) {
		// Calls made before RetrieveBoxTask finishes are queued in arrival order. Each is stored
		// as a copy from Message.obtain, because the sender may recycle the original after this
		// returns; processDelayedMessages recycles the copies.
		synchronized (delayedMessages) {
			if(boxInitialized) {
				switch(msg.what) {
					case 110:
						
						MPPacketV1_0 packet = (MPPacketV1_0) msg.obj;
						if(box != null) {
							if(!box.isPaged()) {
								Log.i(LOG_TAG,"Packet arrived with id " + packet.getId());
								addPacket(packet, true);
							} else {
								//if the box is paged, reloading it
								new LoadMessagesTask(containerActivity, false).execute();
								
							}
						}
						break;				
					case 111:
						MPPacketV1_0 replacedPacket = (MPPacketV1_0) msg.obj;
						if(box != null) {
							if(box.isPaged()) {
								//if the box is paged, reloading it completely (we don't know which is the position of the message in the page)
								new LoadMessagesTask(containerActivity, false).execute();
								
							} else {
								//if the box is unpaged, replacing the packet
								replacePacket(replacedPacket);
							}
						}
						break;
					case 112:
						MPPacketV1_0 removedPacket = (MPPacketV1_0) msg.obj;
						removePacket(removedPacket);
						break;
					case 113:
						removeAllPackets();
						break;
				}
				
			} else {
				//the box is not initialized, the message should be delayed
				delayedMessages.add(Message.obtain(msg));
			}
		}
	}
	
	protected void processDelayedMessages() {
		// Sets boxInitialized before replaying, so each replayed handleNewMessage call takes the
		// switch path instead of adding to the list being iterated. The lock is reentrant, so the
		// nested synchronized block does not block.
		synchronized (delayedMessages) {
			//after the box has been recovered, processing the messages recovered
			boxInitialized = true;
			for(Message msg:delayedMessages) {
				handleNewMessage(msg);
				msg.recycle();
			}
		}
	}
	
	/**
	 * Key used as the view tag of a message container. For example, id "42" from sender "srv"
	 * gives "42|srv", so equal ids from different senders get separate containers.
	 */
	protected String composeUniqueIdForPacket(MPPacketV1_0 packet) {
		String cId = packet.getId() + "|" + packet.getSender();
		return cId;
	}
	
	public void addPacket(MPPacketV1_0 packet) {
		addPacket(packet, false);
	}
	
	public void addPacket(MPPacketV1_0 packet, boolean receivedPush) {
		
		String id = composeUniqueIdForPacket(packet);
		// A message shown alone sits in htmlContainer rather than boxContent, so both containers
		// are searched.
		LinearLayout messageContainer = (LinearLayout) htmlContainer.findViewWithTag(id);
		if(messageContainer == null) {
			messageContainer = (LinearLayout) boxContent.findViewWithTag(id);
		}
		// A packet whose key is already shown in either container is ignored, so repeated
		// deliveries never duplicate it. Before inserting, a lone html message is moved back into
		// boxContent so it takes part in the ordering below.
		if(messageContainer == null) {
			//Reseting the htmlPanel only if a new message is addede
			colapseWebViewMsg();
			
			//cretting the message
			messageContainer = CommonUtils.createLinearLayout(getContext(), LinearLayout.VERTICAL);
			int padding = 0;
			int paddingTop = 3;
			messageContainer.setPadding(padding, paddingTop, padding, 0);
			
			messageContainer.setTag(composeUniqueIdForPacket(packet));
			
			// adding space between messages
			LayoutParams params = (LayoutParams) messageContainer.getLayoutParams();
			params.bottomMargin = separationPixels;
			
			//Inserting the packet to the GUI
			generateMessageObject(packet, messageContainer);	
			Log.i(LOG_TAG,"Packet painted with id: "+packet.getId());
			
			// Inserting received messages, depending their location (subject or body) older location are set at the top of
			// the list.
			boolean locationProcessed = false;
			int location = packet.getLocation();
			messageContainer.setTag(R.id.mp_location_id, location);
			// Children of boxContent stay ordered by their Integer location tag. The new container
			// goes before the first child with a greater location, so it lands after existing ones
			// of equal location. Children without this tag are skipped.
			int lim =  boxContent.getChildCount();
			
			for(int i=0; i<lim; i++) {
				View computedView = boxContent.getChildAt(i);
				Integer computedViewTag = (Integer) computedView.getTag(R.id.mp_location_id);
				if (computedViewTag == null) {
					continue;
				}
				int computedViewLocation = (int) computedViewTag;
				
				if (computedViewLocation > location) {
					boxContent.addView(messageContainer, i);
					locationProcessed = true;
					break;
				}
			}
			
			// When no child has a greater location, a push goes to the top and a loaded message
			// goes to the bottom, so loaded lists keep the order they were passed in.
			if (!locationProcessed) {
				if (receivedPush) {					
					boxContent.addView(messageContainer, 0);
					
				} else {
					boxContent.addView(messageContainer);
				}
			}
			
			//adding separator lines
			View webview = messageContainer.findViewWithTag("WEBVIEW");
			if(webview == null && hasSeparatorLine) {
				messageContainer.addView(utils.getSeparatorView());
			}
			
			// If this is now the only message and it holds a WEBVIEW, it is moved into
			// htmlContainer.
			expandWebViewMsg();
		}
	}
	
	public void setMessagesSeparatorLine(boolean value) {
		hasSeparatorLine = value;
	}
	
	public void setSubjectSeparatorView(boolean value)
	{
		hasSubjectSeparatorView = value;
	}
	
	public void setSubjectSeparatorBackground(int resourceId)
	{
		subjectSeparatorBackgroundResId = resourceId;
	}
	
	public void setMessageSeparatorSpace(int pixels) {
		separationPixels = pixels;
	}
	
	protected void replacePacket(MPPacketV1_0 packet) {
		String id = composeUniqueIdForPacket(packet);
		LinearLayout messageContainer = (LinearLayout) htmlContainer.findViewWithTag(id);
		if(messageContainer == null) {
			messageContainer = (LinearLayout) boxContent.findViewWithTag(id);
		}
		// An unknown packet is ignored. A known container keeps its tag, location and position;
		// only its children are rebuilt.
		if(messageContainer != null) {
			messageContainer.removeAllViews();
		
			//Inserting the packet to the GUI
			generateMessageObject(packet, messageContainer);	
			Log.i(LOG_TAG," Packet replaced with id: "+packet.getId());
		}
	}
	
	protected void removePacket(MPPacketV1_0 packet) {
		if(box != null) {
			if(box.isPaged()) {
				//if the box is paged, reloading it completely (we don't know which is the position of the message in the page)
				new LoadMessagesTask(containerActivity, false).execute();
			} else {
				//if the the box is unpaged, removing the packet from the box
				//Cheking if it is the unique message
				String id = composeUniqueIdForPacket(packet);
				LinearLayout messageContainer = (LinearLayout) htmlContainer.findViewWithTag(id);
				if(messageContainer == null) {
					messageContainer = (LinearLayout) boxContent.findViewWithTag(id);
					if(messageContainer != null) {
						boxContent.removeView(messageContainer);
					}
				} else {
					htmlContainer.removeView(messageContainer);
				}
				// Only the packet id is compared, not the sender.
				if(backPacket != null && backPacket.getId().equals(packet.getId())) {
					resetBackAction();
				}
			}
		}
		
		// Runs for paged boxes too; if one html message remains, it is promoted to fill the box.
		expandWebViewMsg();
	}
	
	protected void removeAllPackets() {
		if(boxContent != null) {
			boxContent.removeAllViews();
		}
		
		// htmlContainer must already have been set by initialize.
		htmlContainer.removeAllViews();
		htmlContainer.setVisibility(View.GONE);
		resetBackAction();
	}
	
	/**
	 * Only a lone child is promoted; with two or more children every message stays in boxContent.
	 */
	private void expandWebViewMsg() {
		//if websview messge behave as the unique child, it is shown as unique message
		if(boxContent.getChildCount() == 1) {
			View subject = boxContent.getChildAt(0);
			if(subject instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) subject;
				View webview = group.findViewWithTag("WEBVIEW");
				if(webview != null) {
					boxContent.removeView(subject);
					group.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT));
					htmlContainer.setVisibility(View.VISIBLE);
					htmlContainer.addView(subject);
				}
				
			}
		}
	}
	/**
	 * Reverses expandWebViewMsg. The html message goes back into boxContent with match-parent
	 * width and wrap-content height, and htmlContainer is hidden.
	 */
	private void colapseWebViewMsg() {
		//If other mesage is draw, we restore the html unique message to the old format (inside the scroll)
		if (htmlContainer.getVisibility() == View.VISIBLE) {
				View htmlMessagingContainer = htmlContainer.getChildAt(0);
				if (htmlMessagingContainer != null) {
					htmlContainer.removeView(htmlMessagingContainer);
					htmlMessagingContainer.setLayoutParams(new LinearLayout.LayoutParams( 
			    			LayoutParams.MATCH_PARENT ,
			    			LayoutParams.WRAP_CONTENT ));
					boxContent.addView(htmlMessagingContainer);
				}
				//Making the unique_html_message invisible
				htmlContainer.setVisibility(View.GONE);
		}
	}
	
	
	/*
	 * Adding a message to the Inbox.
	 * Analize and processing to get a color or image background according to their type.
	 * Analize and processing the messages to get their content.
	 * Attend to the action and place it as a button below the title, a link into the URL or an invisible button in the color layer where address is like kind of action.
	 */
	protected void generateMessageObject(MPPacketV1_0 packet, LinearLayout messageContainer) {
		// Unsupported object types leave the container empty, but the packet is still marked as
		// shown.
		MessagingProtocolObjectI object = packet.getObject();
		if(object instanceof SimpleMessage) {
			generateSimpleMessage(packet, messageContainer);
		} else if(object instanceof Form) {
			generateForm(packet, messageContainer);
		} else {
			Log.e(LOG_TAG, "Error, with unsuported MessagingProtocol object");
		}
		
		//marking this messaage as showed
		processMarkAsShowed(packet);
	}
	
	protected void generateForm(MPPacketV1_0 packet, LinearLayout messagingContainer) {
		//Setting the form background color
		messagingContainer.setBackgroundResource(R.color.mp_form_message_bg_color);
		
		CommonFormUtils formUtils = new CommonFormUtils(containerActivity, utils);
		
		Map<String, Object> formFields = new HashMap<String, Object>();
		// One map per form, stored on the container under mp_form_fields_id.
		messagingContainer.setTag(R.id.mp_form_fields_id, formFields);
		
		Form form = (Form) packet.getObject();
		
		List<InternationalizedText> titles = form.getTitles();
		if(titles.size() >0) {
			InternationalizedText title = utils.getLangText(titles);						
			LinearLayout titulo = CommonUtils.createLinearLayout(getContext(), LinearLayout.VERTICAL);
			utils.processFormattedContents(title.getSections(), titulo);
			LayoutParams titleParams = (LayoutParams) titulo.getLayoutParams();
			// Margin in pixels below the form title.
			titleParams.bottomMargin = 10;
			messagingContainer.addView(titulo);
		}
		
		List<InternationalizedText> headers = form.getHeaders();
		if(headers.size() >0) {
			InternationalizedText header = utils.getLangText(headers);						
			LinearLayout headerView = CommonUtils.createLinearLayout(getContext(), LinearLayout.VERTICAL);
			utils.processFormattedContents(header.getSections(), headerView);
			messagingContainer.addView(headerView);
		}
		
		List<FormField> formFieldsList = form.getFields();
		
		// The last field that is not multi gets the flag when its edit control is built. This is
		// null when every field is multi, so then no field is flagged.
		FormField lastEditTextField = getLastEditField(formFieldsList);
		
		for(FormField field:formFieldsList) {
			//Getting the control to show
			View editControl = null;
			
			//Generating the label text for fields
			if(field.getLabels().size() >0) {
				InternationalizedText fieldTitle = utils.getLangText(field.getLabels());
				TextView fieldTitleView = CommonUtils.createTextViewForLinearLayout(getContext());
				utils.fillTextView(fieldTitle.getSections(), fieldTitleView);
				messagingContainer.addView(fieldTitleView);
			}
			
			DataFormat dataFormat = field.getDataFormat();
			
			if(dataFormat.equals(DataFormat.multi)) {
				boolean searchFormField = false;
				// A multi field is the search field when its id equals the form's search id.
				if(form.getSearchId() != null && form.getSearchId().equals(field.getFieldId())) {
					searchFormField = true;
				}
				
				FormField.OptionsType optionsType = field.getOptionType();
				if(optionsType.equals(FormField.OptionsType.horizontalScroll)) {
					editControl = formUtils.createHorizontalScrollField(messagingContainer, field, searchFormField);
					
				}else if(optionsType.equals(FormField.OptionsType.list)) {
					editControl = formUtils.createOptionListField(messagingContainer, field);
					
				} else if(optionsType.equals(FormField.OptionsType.comboBox)) {
					editControl = formUtils.createComboBoxField(messagingContainer, field);
					
				} else if(optionsType.equals(FormField.OptionsType.radio)) {
					editControl = formUtils.createRadioButtonListField(messagingContainer, field);
				} 
			} else {
				editControl = formUtils.createEditTextField(messagingContainer, field, field==lastEditTextField);
			}
			
			//Added field to the generated from fields list
			messagingContainer.addView(editControl);
		}
		
		//generating bottom actions(submit, cancel, back, ...)
		processActions(packet, messagingContainer);
	}
	
	private FormField getLastEditField(List<FormField> formFieldsList) {
		//Getting the last edit text field to attach the action of send it
		FormField lastEditTextField = null;
		for(FormField field2: formFieldsList) {
			DataFormat dataFormat2 = field2.getDataFormat();
			if(!dataFormat2.equals(DataFormat.multi)) {
				lastEditTextField = field2;
			}
		}
		return lastEditTextField;
	}
	
	private void paintMessageBackground(LinearLayout messageContainer) {
		// -1 means no resource was set, so the default colour is used. The same rule holds for the
		// subject and body backgrounds.
		if(messageBackgroundResId != -1){
			messageContainer.setBackgroundResource(messageBackgroundResId);
		}
		else{
			messageContainer.setBackgroundColor(getResources().getColor(R.color.mp_msg_bg_color));
		}
	}
	
	public void setMessageBackgroundResource(int resourceId){
		this.messageBackgroundResId = resourceId;
	}
	
	/**
	 * Set the background of the container view that holds all messages
	 * @param resourceId
	 */
	public void setMessagesContainerBackgroundResource(int resourceId) {
		// Looks the views up again instead of using the fields, so this works before initialize
		// has assigned them.
		LinearLayout boxContent = (LinearLayout) findViewById(R.id.box_content);
		boxContent.setBackgroundResource(resourceId);
		
		LinearLayout htmlContainer = (LinearLayout) findViewById(R.id.unique_html_message);
		htmlContainer.setBackgroundResource(resourceId);
	}
	
	/**
	 * Seting the padding of the message container
	 * @param leftPadding
	 * @param topPadding
	 * @param rightPadding
	 * @param bottomPadding
	 */
	public void setMessagesContainerPadding(int leftPadding, int  topPadding, int rightPadding, int bottomPadding) {
		LinearLayout boxContent = (LinearLayout) findViewById(R.id.box_content);
		boxContent.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
		
		LinearLayout htmlContainer = (LinearLayout) findViewById(R.id.unique_html_message);
		htmlContainer.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
	}
	
	private void paintMinimizedStateSubjectBackground(LinearLayout subjectView) {
		if(subjectMinimizedStateBgResource != -1) {
			subjectView.setBackgroundResource(subjectMinimizedStateBgResource);
		}
		else {
			subjectView.setBackgroundColor(getResources().getColor(R.color.mp_minimized_msg_subject_bg_color));
		}
	}
	
	/**
	 * Set the background resource of a message being in minimized state
	 * @param resourceId
	 */
	public void setMinimizedStateSubjectBackground(int resourceId){
		this.subjectMinimizedStateBgResource = resourceId;
	}
	
	private void paintMaximizedStateSubjectBackground(LinearLayout subjectView) {
		if(subjectMaximizedStateBgResource != -1) {
			subjectView.setBackgroundResource(subjectMaximizedStateBgResource);
		}
		else {
			subjectView.setBackgroundColor(getResources().getColor(R.color.mp_maximized_msg_subject_bg_color));
		}
	}
	
	/**
	 * Set the background resource of a message being in maximized state
	 * @param resourceId
	 */
	public void setMaximizedStateSubjectBackground(int resourceId){
		this.subjectMaximizedStateBgResource = resourceId;
	}
	
	private void paintMaximizedStateBodyBackground(LinearLayout bodyContainerView) {
		if(bodyBgResourceMaximizedState != -1) {
			bodyContainerView.setBackgroundResource(bodyBgResourceMaximizedState);
		}
		else {
			bodyContainerView.setBackgroundColor(getResources().getColor(R.color.mp_maximized_msg_body_bg_color));
		}
	}
	
	/**
	 * Set the background resource of message when it is in maximized mode
	 * @param resourceId
	 */
	public void setMaximizedStateBodyBackground(int resourceId){
		this.bodyBgResourceMaximizedState = resourceId;
	}
	
	public void setTitleBoxVisivility(int visibility) {
		TextView title = (TextView) boxMainPanel.findViewById(R.id.box_title);
		title.setVisibility(visibility);
	}
	
	protected void generateSimpleMessage(final MPPacketV1_0 packet, final LinearLayout messageContainer) {
		paintMessageBackground(messageContainer);
		MPPacketV1_0.MPOpen open = packet.getOpen();
		// subject shows a collapsible header, body shows the full content, and bodyfirst shows the
		// body until the packet has been shown once.
		switch(open) {
			case subject:
				generateSimpleMessageAsSubject(packet, messageContainer);
				break;
			
			case body:
				generateSimpleMessageAsBody(packet, messageContainer);
				break;
			case bodyfirst:
				generateSimpleMessageAsBodyFirst(packet, messageContainer);
				break;
			default:
				Log.e(LOG_TAG,"Error, Open type not processed.");
				break;
		}
		
	}
	
	protected void generateSimpleMessageAsSubject(final MPPacketV1_0 packet, final LinearLayout messageContainer) {
		
		messageContainer.setPadding(0, 0, 0, 0);
		SimpleMessage object = (SimpleMessage) packet.getObject();
		boolean readCommand = box.isReadCheck();
		// Equals read || !readCheck. A message shows as unread only when it is unread and the box
		// checks reads.
		final boolean readed = !(!packet.hasBeenReaded() && readCommand);
		InternationalizedText subjectContents = utils.getLangText(object.getSubjects());
	
		//Inflating the messasge from XML layout	
		LayoutInflater inflater = LayoutInflater.from(getContext());
		final LinearLayout subjectView = (LinearLayout) inflater.inflate(R.layout.mp_message_subject_layout, null);
		TextView subjectText = (TextView) subjectView.findViewById(R.id.mp_message_subject_subjectText);
		utils.fillTextView(subjectContents.getSections(), subjectText);
		
		//setting default minimized backgound
		paintMinimizedStateSubjectBackground(subjectView);
		
		//If this messages was readed previously, applying the readed messages
		if(readed) {
			applyMessageAlreadyReadStyle(subjectView);
		} 

		ImageButton removeButton = (ImageButton) subjectView.findViewById(R.id.mp_message_subject_removeImg);
		//If remove is disabled,removing the icon
		if(!box.isRemoveCmd()) {
			removeButton.setVisibility(View.GONE);
		}
		else {
			removeButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					utils.removeMessageWithConfirmation(packet, true);
				}
			});
		}
		
		final ImageButton minimizeIcon = (ImageButton) subjectView.findViewById(R.id.mp_message_subject_minimizeImg);
		minimizeIcon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Relies on the subject view being child 0, since it is added to an empty
				// container. The separator sits at index 1 and the body at index 2, so removing
				// index 1 twice drops both.
				if(hasSubjectSeparatorView){
					messageContainer.removeViewAt(1); // for the subject/body separator
					messageContainer.removeViewAt(1); // for the body view
				}
				else{
					messageContainer.removeViewAt(1); // for the body view
				}
				
				//Setting is maximized to false
				subjectView.setTag(R.id.mp_subject_maximized, new Boolean(false));
				
				paintMinimizedStateSubjectBackground(subjectView);
				minimizeIcon.setVisibility(View.GONE);
			}
		});
		
		//Setting is maximized to false
		subjectView.setTag(R.id.mp_subject_maximized, new Boolean(false));
		
		subjectView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clicks while maximized do nothing; only the minimize icon collapses the message.
				Boolean isMaximized = (Boolean) v.getTag(R.id.mp_subject_maximized);
				if(!isMaximized) {
					paintMaximizedStateSubjectBackground(subjectView);	
					subjectView.setTag(R.id.mp_subject_maximized, new Boolean(true));
					
					//Marking message as readed if not already has been readed
					processMarkAsReaded(packet);
					//applying the readed style
					applyMessageAlreadyReadStyle(subjectView);
					
					//Creating the body vertical container
					LinearLayout containerLayout = CommonUtils.createLinearLayout(getContext(), LinearLayout.VERTICAL);
					//Setting the padding of the conatiner layout
					int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.mp_body_padding);
					int verticalPadding = getResources().getDimensionPixelSize(R.dimen.mp_subject_padding);
					containerLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
					
					paintMaximizedStateBodyBackground(containerLayout);
					
					//Adding the body content from the frame for extending the message.
					generateSimpleMessageAsBody(packet, containerLayout, true);
					//Adding the message
					
					int subjectIndex = messageContainer.indexOfChild(subjectView);
					
					// Inserts right after the subject, matching the indexes the minimize listener
					// removes.
					if(hasSubjectSeparatorView){
						//Add separator view
						messageContainer.addView(getSubjectSeparatorView(), subjectIndex + 1);
						//Add body view
						messageContainer.addView(containerLayout, subjectIndex + 2);
					}
					else{
						//Add body view
						messageContainer.addView(containerLayout, subjectIndex + 1);
					}
					
					//making the minimizeIcon visible
					minimizeIcon.setVisibility(View.VISIBLE);
					
					// For the inbox, posts message 11 with a section path. For example, sender
					// "srv" and id "42" give "f_inbox/s_details/p_srv/p_42".
					if(boxId.equals("inbox")){
						String navigationSection = "f_inbox/s_details/p_?1/p_?2";
						String sender = packet.getSender();
						navigationSection = navigationSection.replace("?1", sender != null ? sender : "");
						navigationSection = navigationSection.replace("?2", packet.getId());
						Message msg = Message.obtain();
						msg.what = 11;
						msg.obj = navigationSection;
						AppController.getInstance().notifyMessage(msg);
					}
				}	
			}
		});
		
		messageContainer.addView(subjectView);
	}
	
	public void setSubjectSeparatorViewMargins(int leftPadding, int  topPadding, int rightPadding, int bottomPadding){
		subjectSeparatorMarginLeft = leftPadding;
		subjectSeparatorMarginTop = topPadding;
		subjectSeparatorMarginRight = rightPadding;
		subjectSeparatorMarginBottom = bottomPadding;
		
	}
	
	private View getSubjectSeparatorView(){
		// A fresh separator is inflated on each expansion, since a view can have only one parent.
		// Its margins come from setSubjectSeparatorViewMargins.
		View vw = LayoutInflater.from(getContext()).inflate(R.layout.mp_subject_body_separator, null);
		
		int hieght = getResources().getDimensionPixelSize(R.dimen.mp_subject_body_separator_height);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, hieght);
		
		layoutParams.leftMargin = subjectSeparatorMarginLeft;
		layoutParams.topMargin = subjectSeparatorMarginTop;
		layoutParams.rightMargin = subjectSeparatorMarginRight;
		layoutParams.bottomMargin = subjectSeparatorMarginBottom;
		
		vw.setLayoutParams(layoutParams);
		return vw;
	}
	
	protected void generateSimpleMessageAsBody(MPPacketV1_0 packet, LinearLayout bodyContainer) {
		generateSimpleMessageAsBody(packet, bodyContainer, false);
	}
	
	protected void generateSimpleMessageAsBody(MPPacketV1_0 packet, LinearLayout bodyContainer, boolean fromList) {
		SimpleMessage object = (SimpleMessage) packet.getObject();
		
		InternationalizedText bodyContents = utils.getLangText(object.getBodys());
		
		// An html body uses only the first section, which must be an HTMLFormattedContent. Its
		// actions get no buttons; only a back action is recorded.
		if(bodyContents.getFormat() == FormatType.html) {
			//Removing the padding of the container layout unless it is allowed
			if(!fromList) {
				bodyContainer.setPadding(0,0,0,0);
			}
		
			DisplayMetrics metrics = containerActivity.getScreenMetrics();
			HTMLFormattedContent htmlMessage = (HTMLFormattedContent) bodyContents.getSections().get(0);
			
			//Process the fomated html string to paint it into the messageContainer
			utils.processFormattedHtml(packet, htmlMessage.getText(), bodyContainer, metrics, servicesManager);
		
			List<Action> actionList = packet.getActions();
			for (Action prevAction : actionList) {
				if(prevAction.getMode().equals(Action.ActionMode.back)){
					backPacket = packet;
					backAction = prevAction;
				}
			}
			
		} else {
			utils.processFormattedContents(bodyContents.getSections(), bodyContainer);
			processActions(packet, bodyContainer);
		}
	}
	
	protected void generateSimpleMessageAsBodyFirst(final MPPacketV1_0 packet, final LinearLayout messageContainer) {
		// hasBeenShowed is read before generateMessageObject marks the packet as shown. So the
		// body appears on the first render and the subject on later ones.
		if(packet.hasBeenShowed()) {
			generateSimpleMessageAsSubject(packet, messageContainer);
		} else {
			generateSimpleMessageAsBody(packet, messageContainer);
		
			//Setting the onClickListener turning the message to subject view
			messageContainer.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					//getting the messagePacket and marking it as readed
					processMarkAsReaded(packet);
					
					//Removing old views and generatating the subject view message
					LinearLayout container = (LinearLayout) v;
					container.removeAllViews();
					// Removes the listener so later clicks on the subject view do not rebuild the
					// container again.
					container.setOnClickListener(null);
					generateSimpleMessageAsSubject(packet, container);
				}
			});
		}
	}

	protected void applyMessageAlreadyReadStyle(LinearLayout subjectView) {
		//setting the read icon
		ImageView readed = (ImageView) subjectView.findViewById(R.id.mp_message_subject_readImg);
		readed.setImageResource(R.drawable.inbox_readed_icon);
		
		//Changeing text type from bold to plain
		TextView subjectText = (TextView) subjectView.findViewById(R.id.mp_message_subject_subjectText);
		subjectText.setTypeface(Typeface.DEFAULT);  
	}
	
	/**
	 * Buttons go into a centered horizontal row inside a horizontal scroll view, which becomes the
	 * container's last child.
	 */
	protected void processActions(final MPPacketV1_0 packet, final ViewGroup messagingContainer){
		HorizontalScrollView hScroll = new HorizontalScrollView(getContext());
		LinearLayout buttonsPanel = new LinearLayout(getContext());
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(2, 2, 2, 2);
		params.gravity = Gravity.CENTER;
		buttonsPanel.setLayoutParams(params);
		buttonsPanel.setOrientation(LinearLayout.HORIZONTAL);
		buttonsPanel.setGravity(Gravity.CENTER); 
		hScroll.addView(buttonsPanel);
		
		List<Action> actionList = packet.getActions();
		if(box != null && box.isRemoveCmd()) {
			String lessOffset = "";
			boolean hasRemoveActionInTheList = false;
			//first checking if the box has removeAction, and searching the longest actionId value
			for (Action prevAction : actionList) {
				if(prevAction.getMode() == Action.ActionMode.remove) {
					hasRemoveActionInTheList = true;
				}
				// The synthetic remove id extends the longest existing id. For example, ids "ok"
				// and "cancel" give "cancelremove", which is longer than every existing id and so
				// cannot equal one.
				if( prevAction.getActionId().length() > lessOffset.length()) {
					lessOffset = prevAction.getActionId();
				}
			}
			
			//if it has already a remove action or it is a subject message, it aready has a remove action. Else, adding a remove action
			if(packet.getOpen().equals(MPPacketV1_0.MPOpen.subject)) {
				// A subject message already has its own remove button, so no remove action is
				// added for it.
				hasRemoveActionInTheList = true;
			}
			
			if(!hasRemoveActionInTheList) {
				//Adding a "remove" action to the list
				List<Action> newActionList = new ArrayList<Action>(actionList.size()+1);
				newActionList.addAll(actionList);
				actionList = newActionList;
				
				Action removeAction = new Action(lessOffset+"remove", Action.ActionMode.remove, Action.ActionTransport.protocol, true);
				InternationalizedText removeText = new InternationalizedText("");
				removeText.getSections().add(new StringSection(getContext().getString(R.string.c_remove)));
				removeAction.getLabels().add(removeText);
				
				actionList.add(removeAction);
			}
		}
		
		// Back actions are never rendered; they are kept for onBackKeyPressed, and the last one
		// wins. A hidden action makes the whole container clickable, and with several hidden
		// actions only the last listener remains.
		for (final Action action : actionList) {
			
			//Getting the text label of action button as plain text
			InternationalizedText labelElements = utils.getLangText(action.getLabels());
			final String label = utils.getFlatText(labelElements);
			
			if(action.getMode().equals(Action.ActionMode.back)) {
				//storing the back action to process it when ackeyPressed
				backPacket = packet;
				backAction = action;
			} else
			if(action.isHide()) {
				//hidePanel, settting listener to immediate messagingContainer
				messagingContainer.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						utils.executeAction(packet, action, messagingContainer, servicesManager);
					}
				});
			} else {
				
				
				// An empty flat label gets a TextView filled from the label sections instead of a
				// Button.
				View button;
				//If the label is empty, simluating a link
				if(label.equals("")) {
					button = CommonUtils.createTextViewForLinearLayout(getContext());
					utils.fillTextView(labelElements.getSections(), ((TextView)button));
					
				} else {
					button = new Button(getContext());
					LayoutParams buttonLayput = new LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					buttonLayput.setMargins(2, 2, 2, 5);
					buttonLayput.gravity = Gravity.CENTER;
					button.setLayoutParams(buttonLayput);
					button.setBackgroundResource(R.drawable.c_cbt_selector);
					((Button)button).setTextSize(TypedValue.COMPLEX_UNIT_SP,  16);
					((Button)button).setTextColor(CommonMessagingProtocolUtils.getOpaqueColor("FFFFFF"));
					
					((Button)button).setText(label);
				}
				
				//setching a listener to the created button
				button.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						utils.executeAction(packet, action, messagingContainer, servicesManager);
					}
				});
				
				buttonsPanel.addView(button);
			}
		}
		
		messagingContainer.addView(hScroll);
	}
	
	protected void processMarkAsReaded(MPPacketV1_0 packet) {
		// The local flag is set first, so repeated expansions send one request.
		if(!packet.hasBeenReaded()) {
			packet.setReaded(true);
			MarkAsReadedTask task = new MarkAsReadedTask(containerActivity);
			task.execute(packet.getSender(), packet.getId() , packet.getDestId());
		}
	}
	
	protected void processMarkAsShowed(MPPacketV1_0 packet) {
		// Unlike the read mark, this is sent on every render, including replacements and reloads.
		packet.setShowed(true);
		MarkAsShowedTask task = new MarkAsShowedTask(containerActivity);
		task.execute(packet.getSender(), packet.getId() , packet.getDestId());
	}
	
	/**
	 * Loads the box definition, paints the title and first messages, then replays pushes queued
	 * meanwhile.
	 */
	protected class RetrieveBoxTask extends BaseAsyncTask<Void, Void, Void> {

		private List<MPPacketV1_0> messages;
		boolean showBoxActionSent = false;
		
		private boolean boxActionCalled = false;
		private String msgId;
		private String actionId;
		private String senderId;
		
		public RetrieveBoxTask(CommonAbstractActivity progressActivity, boolean actionCalled, String msgId, String actionId, String senderId) {
			super(progressActivity);
			this.msgId = msgId;
			this.actionId = actionId;
			this.senderId = senderId;
			this.boxActionCalled = actionCalled;
		}
		
		@Override
		protected int getProgressResource() {
			return R.string.c_load_data_progress_title;
		}

		@Override
		protected Void doInBackground2(Void... params) throws Exception {
			boxPacket = controller.getBoxById(boxId);
			
			if(boxPacket != null) {
				box = (Box) boxPacket.getObject();
			}
			
			//If the box is null, sending the notification of box action
			if(box == null){				
				controller.send_cmd_SendActionResponse(senderId, msgId, MessagingProtocolController.NotificationState.confirmed, actionId, "", true);
				// Recorded so onPostExecute2 does not send a second response for the same action.
				showBoxActionSent = true;
				// The second lookup passes the sender as well.
				boxPacket = controller.getBoxById(boxId, senderId);
				
				if(boxPacket != null) {
					box = (Box) boxPacket.getObject();
				}
			}
			
			if(box == null){
				//Launching an excepton to finish the execution
				throw new Exception();
			}
			
			Message msg = Message.obtain();
			msg.what = 11;
			AppController.getInstance().notifyMessage(msg);
			
			// Only unpaged boxes load messages here. For paged boxes messages stays null and is
			// never iterated; LoadMessagesTask loads them instead.
			if(!box.isPaged()) {
				//Getting the messages considering the box paering pageSize
				int boxPage = page;
				int pageSize = box.getPageSize();
				messages = controller.getMessagesForBox(boxId, pageSize, boxPage, "DESC");
			}
			return null;
		}

		@Override
		protected void onPostExecute2(Void result) {
			
			if(boxId.equals("inbox")){
				//Al abrir el inbox desactivo el onclick del icono de nuevos mensajes
				View titleInboxControl = containerActivity.getTitleInboxIcon();
				if(titleInboxControl != null){
					titleInboxControl.setOnClickListener(null);
				}
			}
			
			//Painting the Box Title
			paintTitleBox();

			if(box.isPaged()) {
				new LoadMessagesTask(containerActivity, false).execute();
			} else {
				for(MPPacketV1_0 packet: messages) {
					addPacket(packet);
				}
			}

			//if the box action was called, sending response action
			if(boxActionCalled && !showBoxActionSent && !boxId.equals("inbox")){
				// The inbox never sends this response.
				utils.sendActionResponseNotification(senderId, msgId, actionId, true);
			}
			
			// Runs last so queued pushes apply on top of the freshly loaded messages. A queued
			// packet that is already shown is skipped by addPacket, because its tag is found.
			processDelayedMessages();
		}
	}
	

	/**
	 * Reloads the current page, updates the pager, and shows a placeholder when the page is empty.
	 */
	protected class LoadMessagesTask extends BaseAsyncTask<Void, Void, List<MPPacketV1_0>> {
		private int msgCount;
		private boolean progress = true;
		
		public LoadMessagesTask(CommonAbstractActivity activity, boolean progress) {
			super(activity);
			this.progress = progress;
		}
		
		@Override
		protected int getProgressResource() {
			// Reloads caused by pushes pass false and run without a progress title; paging clicks
			// and restarts pass true.
			return progress? R.string.c_load_data_progress_title : -1;
		}

		@Override
		protected List<MPPacketV1_0> doInBackground2(Void... params) throws Exception {
			//Getting the messages to show
			msgCount = controller.getBoxMessagesCount(boxId);
			return controller.getMessagesForBox(boxId, box.getPageSize(), page, "DESC");
		}

		@Override
		protected void onPostExecute2(List<MPPacketV1_0> messages) {
			// The pager is shown only for a paged box with more messages than one page. For
			// example, 25 messages at page size 10 give ceil(2.5) = 3 pages.
			View searchPagingContainer = boxMainPanel.findViewById(R.id.c_search_paging_container);
			
			//Setting the paging
			if(msgCount>box.getPageSize() && box.isPaged()) {
				searchPagingContainer.setVisibility(View.VISIBLE);
				// The float cast keeps the fraction, so a partial last page counts.
				setPagingData((int) Math.ceil((float)msgCount/box.getPageSize()));
			} else {
				searchPagingContainer.setVisibility(View.GONE);
			}
			
			//Cleaning the content of the content layout
			removeAllPackets();
			if(boxContent!=null){
				View emptyInbox = boxContent.findViewWithTag("emptyInbox");
				if(emptyInbox!=null){
					boxContent.removeView(emptyInbox);
				}
			}
			
			
			if(messages.size() == 0) {
				TextView label = new CustomTextView(activity);
				label.setTextColor(getResources().getColor(R.color.mp_subject_text_color));
				label.setGravity(Gravity.CENTER);
			
				//Addding a padding if configured in XML
				if(getResources().getBoolean(R.id.inboxEmptyMessageInTheMiddle)) {
					DisplayMetrics metrics =  activity.getScreenMetrics();
					// Puts the placeholder a third of the way down, e.g. 640 px on a 1920 px
					// screen.
					label.setPadding(0, metrics.heightPixels/3, 0, 0);
				}
				label.setText(R.string.mp_inbox_no_messages);
				// Tagged so the next reload can find and remove it.
				label.setTag("emptyInbox");
				label.setTypeface(Typeface.DEFAULT_BOLD);
				label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				boxContent.addView(label);
			} else {
				for(MPPacketV1_0 packet: messages) {
					addPacket(packet);
				}
			}
		}
	}
	
	public MPPacketV1_0 getBoxPacket(){
		return boxPacket;
	}
	
	/**
	 * The label is followed by " page/count", e.g. " 2/3". The left control is enabled above page
	 * 1 and the right one below the last page.
	 */
	protected void setPagingData(int pagesCount) {
		//Setting the label
		pagingText.setText(getContext().getString(R.string.c_search_paging_page) +" "+ page+"/" + pagesCount);
		
		//Setting the icons enabled or disabled
		pagingLeft.setEnabled(page>1);
		pagingRight.setEnabled(page<pagesCount);
	}
	
	// back action
	public boolean onBackKeyPressed() {
		boolean processBack = false;
		// Returns true only when a stored back action was reported. It is then cleared, so the
		// next back press is left to the caller.
		if(backPacket != null) {
			utils.sendActionResponseNotification(backPacket.getSender(), backPacket.getId(), backAction.getActionId(), backAction.isSync());
			resetBackAction();
			processBack = true;
		}
		return processBack;
	}
	
	protected void resetBackAction(){
		backPacket = null;
		backAction = null;
	}
}
