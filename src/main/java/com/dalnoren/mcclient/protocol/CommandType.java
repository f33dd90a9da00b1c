/*
 * Kinds of command, each carrying the byte code returned by getType: 0 for COMMAND, 1 for
 * COMMAND_FUNCTIONAL.
 */
package com.dalnoren.mcclient.protocol;

/**
 * Command types
 */
public enum CommandType {
	COMMAND(0), COMMAND_FUNCTIONAL(1);

	private byte type;

	CommandType(int type) {
		this.type = (byte) type;
	}

	public byte getType() {
		return this.type;
	}
}
