/*
 * Keeps a single SystemConfigInfo as JSON under the fixed id config.id, so its key is
 * profile.data.config.id. It uses a plain, non-caching PreferenceStorage, so each getData parses
 * the stored JSON again and returns a new object.
 */
package com.talnemex.pscoresdk.storage;

import android.content.Context;

import com.talnemex.pscoresdk.storage.data.SystemConfigInfo;

public class SystemConfigStorage {

    private static final String PREFERENCES_NAME = "com.talnemex.pscoresdk.user.storage.Profile";
    private static final String DATA_KEY = "profile.data.";

    private static final String CONFIG_ID = "config.id";

    public static void deleteData(Context context) {
        PreferenceStorage<SystemConfigInfo> storage = getStorage(context);
        storage.deleteData(CONFIG_ID);
    }

    /**
     * Returns null when no configuration has been saved.
     */
    public static SystemConfigInfo getData(Context context) {
        PreferenceStorage<SystemConfigInfo> storage = getStorage(context);
        return storage.getData(CONFIG_ID);
    }

    private static PreferenceStorage<SystemConfigInfo> getStorage(Context context) {
        return new PreferenceStorage<>(context, SystemConfigInfo.class, PREFERENCES_NAME, DATA_KEY);
    }

    /**
     * Always writes the same key, so each save replaces the previous configuration.
     */
    public static void saveOrUpdateData(Context context, SystemConfigInfo config) {
        PreferenceStorage<SystemConfigInfo> storage = getStorage(context);
        storage.saveOrUpdateData(CONFIG_ID, config);
    }

}
