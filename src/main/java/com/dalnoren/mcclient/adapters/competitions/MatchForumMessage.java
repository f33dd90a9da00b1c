/*
 * Holds one forum message whose fields are set only in the constructor and then read through
 * getters, as the class has no setters.
 */
package com.dalnoren.mcclient.adapters.competitions;

import java.util.Date;

public class MatchForumMessage {
	private int id;
	private String chatRoomId;
	private String text;
	private String sender;
	private boolean serverMessage = false;
	private int serverMsgType;
	
	private Date date = null;
	
	
	public MatchForumMessage(int id, String chatRoomId, String text, String sender, boolean serverMessage, int serverMsgType, Date messageDate) {
		this.id = id;
		this.chatRoomId = chatRoomId;
		this.text = text;
		this.sender = sender;
		this.serverMessage = serverMessage;
		this.serverMsgType = serverMsgType;
		
		// A null messageDate is replaced by the time of construction, so getDate never returns
		// null.
		if (messageDate != null) {
			date = messageDate;
		}
		else {
			date = new Date();
		}
	}

	public int getServerMsgType() {
		return serverMsgType;
	}


	public int getId() {
		return id;
	}
	
	
	public String getChatRoomId() {
		return chatRoomId;
	}
	
	
	public String getText() {
		return text;
	}
	
	public String getSender() {
		return sender;
	}
	
	public boolean isServerMessage() {
		return serverMessage;
	}
	
	public Date getDate() {
		return date;
	}

}
