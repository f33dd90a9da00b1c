// Stand-in for the old (3.x) Facebook SDK session and Graph API, which no registry serves (see the README, Stand-ins).
package com.facebook.model;

import java.util.Map;

/**
 * Stand-in for the old (3.x) Facebook Graph object: the fields of a Graph answer as a map.
 */
public interface GraphObject {

	Map<String, Object> asMap();

}
