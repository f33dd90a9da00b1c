/*
 * Minimal packet contract: a version to read and a sender to read and replace.
 */
package com.dalnoren.messaging.model;

public interface MessagingProtocolPacketI {

	public String getVersion();

	public String getSender();

	public void setSender(String sender);

}
