package org.jivesoftware.smack;

/**
 * Process-wide static state; null means no anonymous login resource is set.
 */
public class Globals {

    /**
     * Resource of the anonymous login, if any.
     */
    public static String ANONYMOUS_RESOURCE = null;
    
}
