/*
 * Forwards each call to RomUserProfileBroadcast's static senders, so these helpers send the same
 * intents and payloads as calling that class directly.
 */
package com.talnemex.pscoreromsdk.rom.broadcast;

import android.content.Context;

import com.talnemex.pscoreromsdk.rom.data.RomUserProfileData;
import com.talnemex.pscoreromsdk.rom.data.UserState;

import java.util.List;

@Deprecated
public class RomBroadcastUtils {

    private RomBroadcastUtils() {
    }

    /**
     * A null list is sent as an empty JSON array, because the delegate replaces null before
     * encoding.
     */
    public static void sendUserProfilesUpdatedBroadcast(Context context, List<RomUserProfileData> userProfileDataList) {
        RomUserProfileBroadcast.sendBroadcastIntent(context, RomUserProfileBroadcast.Type.PROFILES_UPDATED, userProfileDataList);
    }

    public static void sendUserStateChangedBroadcastIntent(final Context context, final List<UserState> userStates) {
        RomUserProfileBroadcast.sendUserStateChangedBroadcastIntent(context, userStates);
    }
}
