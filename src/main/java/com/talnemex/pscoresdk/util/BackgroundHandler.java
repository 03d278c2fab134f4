/*
 * Runs one shared background thread, started at class load, and hands out a single Handler posting
 * to its looper.
 */
package com.talnemex.pscoresdk.util;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundHandler {

	private static final HandlerThread HANDLER_THREAD =
			new HandlerThread(BackgroundHandler.class.getName());
	static {
		HANDLER_THREAD.start();
	}

	private static final Handler HANDLER = new Handler(HANDLER_THREAD.getLooper());
	public static Handler obtain() { return HANDLER; }
}
