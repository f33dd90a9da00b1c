// Stand-in for the old (3.x) Facebook SDK session and Graph API, which no registry serves (see the README, Stand-ins).
package com.facebook.model;

import java.util.List;

/**
 * Stand-in for the old (3.x) Facebook list of Graph objects, readable as a list of a more precise
 * Graph type.
 */
public interface GraphObjectList<T> extends List<T> {

	<U extends GraphObject> GraphObjectList<U> castToListOf(Class<U> graphObjectClass);

}
