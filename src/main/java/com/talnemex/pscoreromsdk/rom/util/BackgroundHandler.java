/*
 * Starts one HandlerThread when the class loads and gives every caller the same Handler on its
 * looper, so all posted work runs one task at a time on that thread.
 */
package com.talnemex.pscoreromsdk.rom.util;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundHandler {
    private static final Handler HANDLER;
    private static final HandlerThread HANDLER_THREAD;

    static {
        HANDLER_THREAD = new HandlerThread(BackgroundHandler.class.getName());
        HANDLER_THREAD.start();
        HANDLER = new Handler(HANDLER_THREAD.getLooper());
    }

    public static Handler obtain() {
        return HANDLER;
    }
}
