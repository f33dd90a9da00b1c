/*
 * Kinds of notification SendNotificationTask sends: message removal, action response or form
 * submit.
 */
package com.dalnoren.mcclient.activities.messagingProtocol;

public enum NotificationType {
	removal,
	action,
	submit
}
