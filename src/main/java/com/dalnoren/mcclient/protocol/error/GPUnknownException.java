/*
 * Protocol error subtype with no message or cause, built only through the default constructor.
 */
package com.dalnoren.mcclient.protocol.error;

public class GPUnknownException extends GProtocolException {

}
