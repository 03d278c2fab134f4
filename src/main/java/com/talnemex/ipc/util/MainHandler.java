/*
 * Shares one Handler bound to the main looper, so work can be posted to the main thread.
 */
package com.talnemex.ipc.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
}
