/*
 * Holds one protocol message: a short command code, a table of objects as payload, a message id
 * and flags for response and error. getResponse and getError derive replies that reuse the
 * request's message id. toString renders the code through the shared translation table, followed
 * by the payload.
 */
package com.dalnoren.mcclient.protocol;

import java.lang.reflect.Array;

/**
 * A protocol message made of a command code and tabular data
 */
public class Command {
	private int msgId = -1;
	private short cmdCode = 0;
	private Object[][] data = null;
	private boolean response = false;
	private int maxResults = 0;

	protected CommandType commandType = CommandType.COMMAND;
	private String functionalName = "";

	public Command(short cmdCode, Object[][] data) {
		this.cmdCode = cmdCode;
		// A null payload becomes an empty table, so a command built here never holds null data.
		if (data == null)
			data = new Object[0][0];
		this.data = data;
	}

	/**
	 * The reply keeps this command's code and message id and is marked as a response.
	 */
	public Command getResponse(Object[][] data) {
		Command result = new Command(this.cmdCode, data);
		result.msgId = this.msgId;
		result.response = true;
		return result;
	}

	public Command getError(String errCode, String errMsg, String[] errData) {
		Object[][] d;
		if (errData != null) {
			// Error rows are laid out as error code, message, then any extra data; for example,
			// code "12", message "bad" and data {"a"} give [[12, "bad", "a"]].
			d = new Object[1][errData.length + 2];
			System.arraycopy(errData, 0, d[0], 2, errData.length);
		} else {
			d = new Object[1][2];
		}
		// The code string must parse as an integer, otherwise a NumberFormatException is thrown.
		d[0][0] = new Integer(errCode);
		d[0][1] = errMsg;

		Command result = getResponse(d);
		// Command code 0 on a response is what isErrorResponse treats as an error.
		result.cmdCode = 0;
		result.response = true;
		return result;
	}

	/**
	 * @return the command code
	 */
	public short getCommandCode() {
		return cmdCode;
	}

	/**
	 * @return the msgId
	 */
	protected int getMsgId() {
		return msgId;
	}

	/**
	 * @param msgId
	 *            the msgId to set
	 */
	protected void setMsgId(int msgId) {
		this.msgId = msgId;
	}

	/**
	 * @return the data
	 */
	public Object[][] getData() {
		return data;
	}

	/**
	 * @return the response
	 */
	public boolean isResponse() {
		return response;
	}

	/**
	 * @return whether this is an error response
	 */
	public boolean isErrorResponse() {
		return this.isResponse() && cmdCode == 0;
	}

	/**
	 * @param response
	 *            the response to set
	 */
	public void setResponse(boolean response) {
		this.response = response;
	}

	/**
	 * @return whether the command code is not positive
	 */
	public boolean isAsynchronous() {
		// Zero and negative codes both count, so error responses are also asynchronous.
		return cmdCode <= 0;
	}

	public String getFunctionalName() {
		return functionalName;
	}

	public void setFunctionalName(String functionalName) {
		this.functionalName = functionalName;
	}

	public CommandType getCommandType() {
		return this.commandType;
	}

	public void setCommandType(CommandType commandType) {
		this.commandType = commandType;
	}

	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		String sCmd = Command.translateCommandCode(cmdCode);
		buff.append("Command: ").append(sCmd);
		buff.append(" ; ").append(translateData());
		return buff.toString();
	}

	public static String translateCommandCode(short commandCode) {
		String s;
		// Linear search through rows that hold a Short code and its String name; an unknown code
		// such as 7 gives "[Event:7]".
		Object[][] translations = ProtocolInterface.objTranslate;
		for (int i = 0; i < translations.length; i++) {
			short code = (Short) translations[i][0];
			if (code == commandCode) {
				s = (String) translations[i][1];
				return s;
			}
		}
		s = "[Event:" + commandCode + "]";
		return s;
	}

	private String translateData() {
		StringBuffer buff = new StringBuffer();
		buff.append("Data: ");
		if (data != null) {
			buff.append("[");
			// Rows become bracketed, comma-separated lists with null cells left empty; [[1, null],
			// [2]] gives "Data: [[1,],[2]]".
			for (int ii = 0; ii < data.length; ii++) {
				if (ii > 0)
					buff.append(",");
				buff.append("[");
				for (int jj = 0; jj < data[ii].length; jj++) {
					if (jj > 0)
						buff.append(",");
					buff.append(data[ii][jj] != null ? data[ii][jj].toString()
							: "");
				}
				buff.append("]");
			}
			buff.append("]");
		} else {
			buff.append(" @@@NULL@@@ ");
		}
		return buff.toString();
	}

	public int getMaxResults() {
		return maxResults;
	}

	public void setMaxResults(int maxResults) {
		this.maxResults = maxResults;
	}

}
