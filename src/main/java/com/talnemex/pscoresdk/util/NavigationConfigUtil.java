/*
 * Tells whether a navigation app appears in configuration by checking two package-name lists for
 * an entry starting with a fixed package prefix, one prefix per public method.
 */
package com.talnemex.pscoresdk.util;

import androidx.annotation.NonNull;

import java.util.List;

public class NavigationConfigUtil {

    /**
     * An empty list gives false and null entries are skipped; matching is by prefix, so an entry
     * made of the prefix plus any suffix also counts.
     */
    private static boolean containsAppPackageName(@NonNull List<String> packageNameList, @NonNull String prefix) {
        if (packageNameList.isEmpty()) return false;

        for (String packageName : packageNameList) {
            if (packageName == null) continue;
            if (packageName.startsWith(prefix)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isCoPilotAppAvailableOnConfig(@NonNull List<String> whitelistedPackages, @NonNull List<String> allowedPackageNames) {
        return isNavAppAvailableOnConfig(whitelistedPackages, allowedPackageNames, "com.alk.copilot");
    }

    public static boolean isLocomotionAppAvailableOnConfig(@NonNull List<String> whitelistedPackages, @NonNull List<String> allowedPackageNames) {
        return isNavAppAvailableOnConfig(whitelistedPackages, allowedPackageNames, "com.talnemex.locomotion");
    }

    private static boolean isNavAppAvailableOnConfig(
            @NonNull List<String> whitelistedPackages,
            @NonNull List<String> allowedPackageNames,
            @NonNull String packageNamePrefix
    ) {
        // Short-circuits: the second list is scanned only when the first has no match.
        return containsAppPackageName(whitelistedPackages, packageNamePrefix) ||
                containsAppPackageName(allowedPackageNames, packageNamePrefix);
    }
}
