/*
 * Holds one chat message's id, peer, direction, time, send status, type and text, with nested
 * enums for the allowed values; toString prints every field.
 */
package tv.tok.chat;

import java.util.Date;

import tv.tok.xmpp.Jid;

public class ChatMessage {

	public static enum Direction {
		OUT,
		IN
	}
	
	/**
	 * SENDING and ERROR are set aside from SENT so an outgoing message's delivery state can be
	 * shown.
	 */
	public static enum Status {
		NONE,
		SENDING,
		SENT,
		ERROR
	}
	
	public static enum Type {
		TEXTUAL
	}
	
	private int messageId;
	private Jid user;
	private Direction direction;
	private Date timestamp;
	private Status status;	
	private Type type;
	private String body;
	
	@Override
	public String toString() {
		return "ChatMessage [id=" + messageId + ", user=" + user
				+ ", direction=" + direction + ", timestamp=" + timestamp
				+ ", status=" + status + ", type=" + type + ", body=" + body
				+ "]";
	}	
}
