// Stand-in for the old (3.x) Facebook SDK session and Graph API, which no registry serves (see the README, Stand-ins).
package com.facebook.model;

/**
 * Stand-in for the old (3.x) Facebook Graph user.
 */
public interface GraphUser extends GraphObject {

	String getId();

	String getName();

	String getFirstName();

	String getLastName();

	String getUsername();

}
