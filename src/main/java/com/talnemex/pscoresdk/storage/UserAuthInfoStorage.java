/*
 * Stores one UserAuthInfo per user id as JSON, keyed as user.auth.data. plus the id, through a
 * non-caching PreferenceStorage. Every read parses the JSON again, so returned objects are
 * separate from what is stored and from each other.
 */
package com.talnemex.pscoresdk.storage;

import android.content.Context;

import com.talnemex.pscoresdk.storage.data.UserAuthInfo;

import java.util.List;

public class UserAuthInfoStorage {
    private static final String PREFERENCES_NAME = "com.talnemex.pscoresdk.user.storage.UserAuth";
    private static final String DATA_KEY = "user.auth.data.";

    public static void deleteData(Context context, long userId) {
        PreferenceStorage<UserAuthInfo> storage = getStorage(context);
        storage.deleteData(String.valueOf(userId));
    }

    public static UserAuthInfo getData(Context context, long userId) {
        PreferenceStorage<UserAuthInfo> storage = getStorage(context);
        return storage.getData(String.valueOf(userId));
    }

    public static List<UserAuthInfo> getDataList(Context context) {
        PreferenceStorage<UserAuthInfo> storage = getStorage(context);
        return storage.getDataAll();
    }

    private static PreferenceStorage<UserAuthInfo> getStorage(Context context) {
        return new PreferenceStorage<>(context, UserAuthInfo.class, PREFERENCES_NAME, DATA_KEY);
    }

    /**
     * Keyed by info.getUserId(), so a second save for the same user replaces the earlier entry.
     */
    public static void saveOrUpdateData(Context context, UserAuthInfo info) {
        PreferenceStorage<UserAuthInfo> storage = getStorage(context);
        storage.saveOrUpdateData(String.valueOf(info.getUserId()), info);
    }

}
