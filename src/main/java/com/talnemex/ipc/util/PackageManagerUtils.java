/*
 * Resolves a package name from an Intent, trying its data URI first and then a uid extra. It also
 * checks whether a service component is installed. Both are done through PackageManager.
 */
package com.talnemex.ipc.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class PackageManagerUtils {
    public static String getCallingPackage(Context context, Intent intent) {
        // 1. try to get package name from intent data
        final Uri data = intent.getData();
        // For a data URI such as package:com.example.app, the scheme-specific part is
        // com.example.app. No data gives an empty string, which sends control to the uid path.
        String callingPackage = data != null ? data.getSchemeSpecificPart() : "";
        if (TextUtils.isEmpty(callingPackage)) {
            // 2. try to get uid from intent extras
            int dataInt = intent.getIntExtra(Intent.EXTRA_UID, 0);
            callingPackage = getCallingPackage(context, dataInt);
        }
        // getNameForUid can return null, so callers always receive a non-null string, possibly
        // empty.
        return callingPackage == null ? "" : callingPackage;
    }

    public static boolean isServiceAvailable(Context context, ComponentName app) {
        PackageManager pm = context.getPackageManager();
        try {
            // Flags of 0 ask for no extra metadata. A component that isn't installed throws
            // NameNotFoundException, which is mapped to false.
            ServiceInfo si = pm.getServiceInfo(app, 0);
            if (si != null) {
                return true;
            } else {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Common case: the service does not exist.
            return false;
        }
    }

    @Nullable
    public static String getCallingPackage(Context context, int uId) {
        return context.getPackageManager().getNameForUid(uId);
    }
}
