/*
 * Parses a JSON array into a list of DotTimerInfo with Gson, and returns an empty mutable list
 * when the input is empty, malformed or the literal null, so callers never get null.
 */
package com.talnemex.hossdk.data.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnemex.hossdk.data.DotTimerInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DotTimersConverter {

    public static List<DotTimerInfo> convertJsonObjects(String json) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }

        // The anonymous TypeToken subclass keeps the generic element type, which a plain class
        // literal would lose to erasure, so Gson builds DotTimerInfo objects and not maps.
        Type type = new TypeToken<ArrayList<DotTimerInfo>>() {
        }.getType();

        Gson gson = new Gson();
        List<DotTimerInfo> dotTimerInfoList;
        try {
            dotTimerInfoList = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
        if (dotTimerInfoList == null) {
            dotTimerInfoList = new ArrayList<>();
        }
        return dotTimerInfoList;
    }
}
