/*
 * Marker interface with no methods for the objects a packet carries, such as Form and
 * SimpleMessage.
 */
package com.dalnoren.messaging.model;

public interface MessagingProtocolObjectI {

}
