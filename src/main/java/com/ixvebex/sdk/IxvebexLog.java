/*
 * Writes SDK log messages through java.util.logging to one size-capped file in the app's external
 * files directory. The first request creates the single shared instance. If setup fails, the info,
 * warning and error methods do nothing.
 */
package com.ixvebex.sdk;

import android.content.Context;

import java.io.File;
import java.util.logging.FileHandler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

class IxvebexLog {
	/**
	 * The byte limit given to FileHandler: 1 << 20 = 1,048,576 bytes. It is used with a count of
	 * one file and append mode on.
	 */
	private static final int FILE_SIZE = 1 << 20;
	private static IxvebexLog sInstance;
	private Logger mLogger;
	
	private IxvebexLog(final Context context) {
		try {
			File root = context.getExternalFilesDir(null);
			File file = new File(root.getAbsolutePath() + "/ixvebex.log");
			if (!file.exists()) {
				file.createNewFile();
			}
			FileHandler handler = new FileHandler(file.getAbsolutePath(), FILE_SIZE, 1, true);
			handler.setFormatter(new SimpleFormatter());
			mLogger = Logger.getLogger("Ixvebex");
			mLogger.addHandler(handler);
			mLogger.setUseParentHandlers(false);
		} catch (Exception e) {
			mLogger = null;
		}
	}
	
	/**
	 * The context passed on the first call sets the log file's location, and contexts passed on
	 * later calls are ignored.
	 */
	public static IxvebexLog getInstance(final Context context) {
		if (sInstance == null) {
			sInstance = new IxvebexLog(context);
		}
		return sInstance;
	}

	public void info(final String message) {
		if (mLogger != null) {
			mLogger.info(message);
		}
	}
	
	public void warning(final String message) {
		if (mLogger != null) {
			mLogger.warning(message);
		}
	}
	
	public void error(final String message) {
		if (mLogger != null) {
			mLogger.severe(message);
		}
	}
}
