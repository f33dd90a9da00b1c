/*
 * Marker interface with no methods that every entry of a formatted-content section list
 * implements.
 */
package com.dalnoren.messaging.model;

public interface FormattedContentI {

}
