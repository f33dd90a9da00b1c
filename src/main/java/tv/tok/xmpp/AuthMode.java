/*
 * Defines a fixed set of authentication modes as enum constants.
 */
package tv.tok.xmpp;

public enum AuthMode {
	NONE,
	ANONYMOUS,
	XMPP,
	EITHER_OR
}
