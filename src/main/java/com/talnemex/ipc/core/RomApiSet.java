/*
 * Defines the Api descriptors for the two ROM SDK classes, each built from the class's full name
 * and an integer (1 and 5).
 */
package com.talnemex.ipc.core;

import com.talnemex.pscoreromsdk.RomEvents;
import com.talnemex.pscoreromsdk.RomUserProfile;

public class RomApiSet {
    public static final Api ROM_EVENTS_API = new Api(RomEvents.class.getName(), 1);
    public static final Api ROM_USER_PROFILE_API = new Api(RomUserProfile.class.getName(), 5);
}
