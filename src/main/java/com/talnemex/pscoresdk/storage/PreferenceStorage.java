/*
 * Stores objects of one class as Gson JSON strings in a named private SharedPreferences file, each
 * under the key prefix plus an id. Every operation goes through getPreferences, which returns one
 * SharedPreferences per file name from a process-wide map. Writes use apply, so they reach memory
 * at once and are written to disk asynchronously.
 */
package com.talnemex.pscoresdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class PreferenceStorage<T> {

    /**
     * Guarded by synchronizing on the map itself in getPreferences.
     */
    private static final Map<String, SharedPreferences> PREFERENCES_MAP = new HashMap<>();

    private final Context context;
    private final String fileName;
    private final String preferenceKeyName;
    /**
     * Protected so CacheablePreferenceStorage can parse entries itself.
     */
    protected final Class<T> dataClass;

    public PreferenceStorage(@NonNull Context context, @NonNull Class<T> dataClass,
                             @NonNull String fileName, @NonNull String preferenceKeyName) {
        this.context = context;
        this.dataClass = dataClass;
        this.fileName = fileName;
        this.preferenceKeyName = preferenceKeyName;
    }

    /**
     * Clears every key in the file, not only the keys with this prefix.
     */
    public void deleteAll() {
        SharedPreferences preferences = getPreferences();
        preferences.edit().clear().apply();
    }

    public void deleteData(String id) {
        String key = getKey(id);
        SharedPreferences preferences = getPreferences();
        preferences.edit().remove(key).apply();
    }

    /**
     * Returns null when the key is absent. Otherwise a new object is parsed on each call.
     */
    public T getData(String id) {
        String key = getKey(id);
        SharedPreferences preferences = getPreferences();
        String objectJson = preferences.getString(key, null);
        if (objectJson == null) {
            return null;
        }

        return new Gson().fromJson(objectJson, dataClass);
    }

    public List<T> getDataAll() {
        Gson gson = new Gson();

        SharedPreferences preferences = getPreferences();
        Map<String, ?> allData = preferences.getAll();

        Set<String> keys = allData.keySet();
        T object;
        List<T> results = new ArrayList<>();
        for (String key : keys) {
            // Keys are matched by substring, not by prefix. Other entries in the same file, such
            // as a boolean flag, are skipped when their key lacks the prefix. A matched value is
            // cast to String.
            if (!key.contains(preferenceKeyName)) {
                continue;
            }

            Object objectJson = allData.get(key);
            object = gson.fromJson((String) objectJson, dataClass);
            if (object != null) {
                results.add(object);
            }
        }
        return results;
    }

    /**
     * For example, prefix profile.data. and id 42 give profile.data.42.
     */
    public String getKey(String id) {
        return preferenceKeyName + id;
    }

    // SharedPreferences instances are shared per file name
    public SharedPreferences getPreferences() {
        // The first context seen for a file name opens the file. Later calls reuse that instance
        // whatever context they pass.
        SharedPreferences preferences;
        synchronized (PREFERENCES_MAP) {
            if (!PREFERENCES_MAP.containsKey(fileName)) {
                preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
                PREFERENCES_MAP.put(fileName, preferences);
            } else {
                preferences = PREFERENCES_MAP.get(fileName);
            }
        }
        return preferences;
    }

    public void saveOrUpdateData(String id, T data) {
        String key = getKey(id);

        Gson gson = new Gson();
        String dataJson = gson.toJson(data);

        SharedPreferences preferences = getPreferences();
        preferences.edit().putString(key, dataJson).apply();
    }

}
