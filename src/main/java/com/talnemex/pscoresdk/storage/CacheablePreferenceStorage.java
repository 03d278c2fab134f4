/*
 * Adds an in-memory cache of parsed objects on top of PreferenceStorage, so repeated reads of a
 * key return the same object instead of parsing JSON again. Writes and deletes go to the
 * preferences first and then update the cache. Every overridden method is synchronized on the
 * instance.
 */
package com.talnemex.pscoresdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CacheablePreferenceStorage<T> extends PreferenceStorage<T> {

    /**
     * Static, so one map is shared by every instance in the process and outlives the short-lived
     * storage objects created per call. Entries are keyed by the full preference key, for example
     * profile.data.42.
     */
    private static final Map<String, Object> CACHE = Collections.synchronizedMap(new HashMap<>());

    public CacheablePreferenceStorage(@NonNull Context context, @NonNull Class<T> dataClass,
                                      @NonNull String fileName, @NonNull String preferenceKeyName) {
        super(context, dataClass, fileName, preferenceKeyName);
    }

    @Override
    public synchronized void deleteAll() {
        super.deleteAll();
        CACHE.clear();
    }

    @Override
    public synchronized void deleteData(String id) {
        super.deleteData(id);
        CACHE.remove(getKey(id));
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized T getData(String id) {
        String key = getKey(id);
        // A hit returns the cached instance itself, so a caller that mutates it changes what later
        // reads see, even before saving.
        T data = (T) CACHE.get(key);
        if (data != null) {
            return data;
        }

        data = super.getData(id);

        // Absent entries are not cached, so a later save is seen by the next read.
        if (data == null) {
            return null;
        }

        CACHE.put(key, data);

        return data;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized List<T> getDataAll() {
        SharedPreferences preferences = getPreferences();
        Map<String, ?> allData = preferences.getAll();
        // Every stored entry is already cached
        if (allData.size() == CACHE.size()) {
            return (List<T>) new ArrayList<>(CACHE.values());
        }

        for (String key : allData.keySet()) {
            T data = (T) CACHE.get(key);
            if (data != null) {
                continue;
            }

            // Uncached keys are parsed with Gson against dataClass and added to the cache, so a
            // second call finds them already there.
            String objectJson = preferences.getString(key, null);
            if (objectJson != null) {
                data = new Gson().fromJson(objectJson, dataClass);
            }

            if (data != null) {
                CACHE.put(key, data);
            } else {
                // Drop entries that cannot be parsed
                preferences.edit().remove(key).apply();
            }
        }

        // The result is built from the whole cache, in HashMap iteration order.
        return (List<T>) new ArrayList<>(CACHE.values());
    }

    @Override
    public synchronized void saveOrUpdateData(String id, T data) {
        super.saveOrUpdateData(id, data);
        String key = getKey(id);
        // The cache keeps the caller's object as passed, not an object parsed back from the JSON
        // just written.
        CACHE.put(key, data);
    }


}
