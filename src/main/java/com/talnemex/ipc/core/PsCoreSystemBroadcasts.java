/*
 * Holds the custom broadcast action strings for package added, replaced and removed and for low
 * battery, namespaced under the same prefix as the remote package name rather than the platform's
 * own actions.
 */
package com.talnemex.ipc.core;

public class PsCoreSystemBroadcasts {
    public static final String ACTION_PACKAGE_ADDED = "com.talnemex.pscore.action.PACKAGE_ADDED";
    public static final String ACTION_PACKAGE_REPLACED = "com.talnemex.pscore.action.PACKAGE_REPLACED";
    public static final String ACTION_PACKAGE_REMOVED = "com.talnemex.pscore.action.PACKAGE_REMOVED";
    public static final String ACTION_BATTERY_LOW = "com.talnemex.pscore.action.BATTERY_LOW";
}
