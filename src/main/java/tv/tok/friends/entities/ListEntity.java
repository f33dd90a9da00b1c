/*
 * Comparable list entries that expose a name and an integer type taken from ListTypes ordinals.
 */
package tv.tok.friends.entities;

public interface ListEntity extends Comparable<ListEntity> {
	enum ListTypes {
				TYPE_HEADER, 
				TYPE_PHONEBOOK,
				TYPE_FRIEND, 
				TYPE_SYSTEM, 
				TYPE_EMAIL,TYPE_STATUS
	}
	
	String getName();
	int getType();
}
