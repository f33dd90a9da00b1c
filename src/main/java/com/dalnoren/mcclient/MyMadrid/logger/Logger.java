package com.dalnoren.mcclient.MyMadrid.logger;

import android.util.Log;

/**
 * The app's logger: writes through android.util.Log. The untagged overloads use the tag "MyMadrid".
 */
public class Logger implements LoggerI {

	private static final String DEFAULT_TAG = "MyMadrid";

	private static final Logger instance = new Logger();

	public static Logger getInstance() {
		return instance;
	}

	@Override
	public void i(String tag, String message) {
		Log.i(tag, String.valueOf(message));
	}

	@Override
	public void e(String tag, String message) {
		Log.e(tag, String.valueOf(message));
	}

	@Override
	public void d(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	@Override
	public void v(String tag, String message) {
		Log.v(tag, String.valueOf(message));
	}

	@Override
	public void i(String message) {
		i(DEFAULT_TAG, message);
	}

	@Override
	public void e(String message) {
		e(DEFAULT_TAG, message);
	}

	@Override
	public void d(String message) {
		d(DEFAULT_TAG, message);
	}

	@Override
	public void v(String message) {
		v(DEFAULT_TAG, message);
	}
}
