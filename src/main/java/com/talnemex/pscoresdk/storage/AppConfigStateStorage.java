/*
 * Keeps one ConfigState object per profile as JSON in a private SharedPreferences file, plus a
 * device-wide boolean flag in the same file. Each data call builds a fresh PreferenceStorage over
 * that file with the prefix config.state.data., so profile 42 is stored under
 * config.state.data.42. The helper supplies the concrete class Gson parses into and an empty
 * instance. A read of an absent profile returns that empty instance without saving it. The set
 * methods read the state, change one flag and write the whole object back.
 */
package com.talnemex.pscoresdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.talnemex.pscoresdk.storage.data.ConfigState;

import java.util.List;

public class AppConfigStateStorage<T extends ConfigState> {
    private static final String PREFERENCES_NAME = "com.talnemex.pscoresdk.user.storage.AppConfigState";
    private static final String DATA_KEY = "config.state.data.";
    /**
     * Stored as a boolean in the same file as the JSON entries. PreferenceStorage.getDataAll skips
     * it because this key does not contain config.state.data.
     */
    private static final String DEVICE_AUTH_CONFIGURED = "device.auth.configured";

    private final Context context;
    private final StorageClassHelper<T> storageClassHelper;

    public AppConfigStateStorage(Context context, StorageClassHelper<T> storageClassHelper) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null");
        }
        if (storageClassHelper == null) {
            throw new NullPointerException("StorageClassHelper cannot be null");
        }
        // Only the application context is kept, so a passed Activity is not held by this object.
        this.context = context.getApplicationContext();
        this.storageClassHelper = storageClassHelper;
    }

    /**
     * Removes the stored state for the profile. After this, getData returns a fresh empty instance
     * from the helper.
     */
    public void deleteConfig(long profileId) {
        getStorage().deleteData(String.valueOf(profileId));
    }

    public void deleteData(long profileId) {
        getStorage().deleteData(String.valueOf(profileId));
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the stored state or, when none exists, a new empty instance. That instance is not
     * persisted until saveOrUpdateData or a set method writes it.
     */
    public T getData(long profileId) {
        T data = getStorage().getData(String.valueOf(profileId));

        // Fall back to an empty state when nothing has been stored yet
        if (data == null) {
            data = createEmptyInstance();
        }

        return data;
    }

    public List<T> getDataAll() {
        return getStorage().getDataAll();
    }

    public boolean isDeviceAuthConfigured() {
        return getPreferences().getBoolean(DEVICE_AUTH_CONFIGURED, false);
    }

    public boolean isProfileConfigured(long profileId) {
        // When nothing is stored, the flag comes from the helper's empty instance.
        T data = getData(profileId);
        return data.isProfileConfigured();
    }

    public boolean isUserAuthConfigured(long userId) {
        T data = getData(userId);
        return data.isUserAuthConfigured();
    }

    public void saveOrUpdateData(long profileId, T data) {
        getStorage().saveOrUpdateData(String.valueOf(profileId), data);
    }

    public void setDeviceAuthConfigured(boolean isDeviceAuthConfigured) {
        getPreferences().edit().putBoolean(DEVICE_AUTH_CONFIGURED, isDeviceAuthConfigured).apply();
    }

    /**
     * Read-modify-write: loads or creates the state, changes one flag and saves the whole object,
     * so other fields already stored are kept.
     */
    public void setProfileConfigured(long profileId, boolean isConfigured) {
        T data = getData(profileId);
        data.setProfileConfigured(isConfigured);
        getStorage().saveOrUpdateData(String.valueOf(profileId), data);
    }

    public void setUserAuthConfigured(long userId, boolean isConfigured) {
        T data = getData(userId);
        data.setUserAuthConfigured(isConfigured);
        getStorage().saveOrUpdateData(String.valueOf(userId), data);
    }

    /**
     * Throws NullPointerException at once, so getData never hands null to callers.
     */
    private T createEmptyInstance() {
        T data = storageClassHelper.createEmptyInstance();
        if (data == null) {
            throw new NullPointerException("createEmptyInstance() cannot return null");
        }
        return data;
    }

    private SharedPreferences getPreferences() {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new non-caching PreferenceStorage on each call. The SharedPreferences underneath
     * comes from PreferenceStorage's static per-file map.
     */
    private PreferenceStorage<T> getStorage() {
        return new PreferenceStorage<>(context, getStorageClass(), PREFERENCES_NAME, DATA_KEY);
    }

    /**
     * Checked on every storage access, so a helper that returns null fails at the first read or
     * write, not at construction.
     */
    private Class<T> getStorageClass() {
        Class<T> clazz = storageClassHelper.getStorageClass();
        if (clazz == null) {
            throw new NullPointerException("getStorageClass() cannot return null");
        }
        return clazz;
    }

    public interface StorageClassHelper<T extends ConfigState> {

        T createEmptyInstance();

        Class<T> getStorageClass();
    }

}
