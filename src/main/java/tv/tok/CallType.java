/*
 * Role of the local user in a call; ChatActivity offers adding a contact only when the type is
 * OWNER.
 */
package tv.tok;

public enum CallType {
	OWNER, INVITED
}
