// Stand-in for the old (3.x) Facebook SDK session and Graph API, which no registry serves (see the README, Stand-ins).
package com.facebook.model;

/**
 * Stand-in for the old (3.x) Facebook Graph answer holding a list under "data".
 */
public interface GraphMultiResult extends GraphObject {

	GraphObjectList<GraphObject> getData();

}
