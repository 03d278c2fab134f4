package com.uxcam.screenaction.utils;

import com.uxcam.internals.SessionHandle;

/**
 * Holds the current session handle.
 */
public final class SessionTimeRegistry {
    /**
     * Volatile so that a session set on one thread is seen by readers on others; it is null until
     * assigned.
     */
    public static volatile SessionHandle session;
}
