/*
 * Gson helpers that return a fallback value when the JSON is absent or malformed.
 */
package com.talnemex.hossdk.broadcast;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class JsonUtils {
    /**
     * Gives an empty list for null, empty, syntactically bad or literal null JSON. Only
     * JsonSyntaxException is caught; other Gson exceptions propagate.
     */
    public static <T> List<T> parseList(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }

        try {
            Gson gson = new Gson();
            List<T> object = gson.fromJson(json, type);
            return object != null ? object : new ArrayList<>();
        } catch (JsonSyntaxException e) {
            return new ArrayList<>();
        }
    }

    /**
     * The same inputs give null here instead of an empty list, so callers must null-check.
     */
    public static <T> T parseObject(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        Gson gson = new Gson();

        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
