/*
 * Static facade that stores Profile objects by id, each under profile.data. plus the id. Each call
 * builds a new CacheablePreferenceStorage. Its cache is static, so after the first read later
 * reads return the same in-memory objects.
 */
package com.talnemex.pscoresdk.storage;

import android.content.Context;

import com.talnemex.pscoresdk.storage.data.Profile;

import java.util.List;

public class ProfileStorage {
    private static final String PREFERENCES_NAME = "com.talnemex.pscoresdk.user.storage.Profile";
    private static final String DATA_KEY = "profile.data.";

    public static void deleteAll(Context context) {
        PreferenceStorage<Profile> storage = getStorage(context);
        storage.deleteAll();
    }

    public static void deleteData(Context context, long userId) {
        PreferenceStorage<Profile> storage = getStorage(context);
        storage.deleteData(String.valueOf(userId));
    }

    /**
     * Returns null when no profile is stored for the id.
     */
    public static Profile getData(Context context, long userId) {
        PreferenceStorage<Profile> storage = getStorage(context);
        return storage.getData(String.valueOf(userId));
    }

    public static List<Profile> getDataList(Context context) {
        PreferenceStorage<Profile> storage = getStorage(context);
        return storage.getDataAll();
    }

    private static PreferenceStorage<Profile> getStorage(Context context) {
        return new CacheablePreferenceStorage<>(context, Profile.class, PREFERENCES_NAME, DATA_KEY);
    }

    /**
     * The key comes from profile.getId(). Saving a profile whose id has changed leaves the entry
     * under the old id in place.
     */
    public static void saveOrUpdateData(Context context, Profile profile) {
        PreferenceStorage<Profile> storage = getStorage(context);
        storage.saveOrUpdateData(String.valueOf(profile.getId()), profile);
    }

}
