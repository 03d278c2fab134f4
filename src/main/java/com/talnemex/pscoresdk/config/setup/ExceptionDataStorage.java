package com.talnemex.pscoresdk.config.setup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

/**
 * Class for storing Exception-related data in {@link SharedPreferences}
 */
public class ExceptionDataStorage {
    /**
     * The preferences file is named after this class.
     */
    private static final String PREFERENCES_NAME = ExceptionDataStorage.class.getName();
    private static final String LAST_RUNTIME_EXCEPTION_TIME = "last.runtime.exception.time";


    /**
     * Get time of the last Runtime exception in {@link SharedPreferences}
     *
     * @param context Application or activity Context
     * @return time as long
     */
    public static synchronized long getLastRuntimeExceptionTime(Context context) {
        // Returns 0 when nothing has been stored yet, so the first elapsed time equals the current
        // clock value.
        return getPreferences(context).getLong(LAST_RUNTIME_EXCEPTION_TIME, 0);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }


    /**
     * Write information about Runtime exception in {@link SharedPreferences}
     * NOTE: Should not be called in main thread
     *
     * @param context   Application or activity Context
     * @param timestamp timestamp of the exception
     */
    @SuppressLint("ApplySharedPref")
    @WorkerThread
    public static synchronized void setLastRuntimeExceptionTime(Context context, long timestamp) {
        // commit() writes synchronously, so the timestamp is saved before the rethrow reaches the
        // main thread. That is why this must run off the main thread.
        getPreferences(context).edit().putLong(LAST_RUNTIME_EXCEPTION_TIME, timestamp).commit();
    }
}
