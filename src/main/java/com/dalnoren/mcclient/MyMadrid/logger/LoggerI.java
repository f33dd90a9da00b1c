/*
 * Logging contract with info, error, debug and verbose levels, each taking a message with or
 * without a tag.
 */
package com.dalnoren.mcclient.MyMadrid.logger;

public interface LoggerI {

	public void i(String tag, String message);
	public void e(String tag, String message);
	public void d(String tag, String message);
	public void v(String tag, String message);

	public void i(String message);
	public void e(String message);
	public void d(String message);
	public void v(String message);

}
