/*
 * Sends a broadcast and adds explicit copies when the intent is implicit. An intent that names a
 * package or component goes out once, unchanged. Any other intent is first sent implicitly, then
 * sent again to each matching receiver whose app targets API 26 or higher.
 */
package com.talnemex.ipc.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.List;

/**
 * 广播的统一处理类
 */
public class BroadcastHelper {
    /**
     * 广播隐式意图处理
     * @param context
     *      环境
     * @param intent
     *      隐式意图
     */
    private static void broadcastImplicitIntent(Context context, Intent intent) {
        context.sendBroadcast(intent);

        // Android 8.0 stops implicit broadcasts from reaching manifest receivers of apps that
        // target API 26 or higher, so each such receiver found here gets its own explicit copy.
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryBroadcastReceivers(
                intent, 0);
        if (resolveInfoList != null) {
            for (ResolveInfo ri : resolveInfoList) {
                int targetSdkVersion = getPackageNameTargetSdkVersion(context,
                        ri.activityInfo.packageName);
                // An app targeting 25 is skipped, because the implicit send already reaches it. An
                // app targeting 30 gets a copy addressed to its package and receiver class. A
                // failed lookup returns -1, so that receiver is skipped.
                if (targetSdkVersion >= 26) { // Android 8.0(API 26)之后显示或隐式地继续广播处理。
                    // The copy keeps the original's action, extras and flags; only the component
                    // is added.
                    Intent explicitIntent = new Intent(intent);
                    explicitIntent.setComponent(new ComponentName(ri.activityInfo.packageName,
                            ri.activityInfo.name));
                    context.sendBroadcast(explicitIntent);
                }
            }
        }
    }

    /**
     * 静态工具广播的发送，自动处理所有应用。
     * <p>
     * 显示意图直接发送广播，隐式意图根据版本号处理；
     * <p>
     * {@link android.os.Build.VERSION_CODES#O} 版本及以上
     * 显示或隐式地继续广播。
     *
     * @param context
     *      环境应用
     * @param intent
     *      待发送广播
     */
    public static void broadcastIntent(Context context, Intent intent) {
        if (isIntentExplicit(intent)) {
            context.sendBroadcast(intent);
        } else {
            broadcastImplicitIntent(context, intent);
        }
    }

    /**
     * 根据包名获取targetSdkVersion版本
     *
     * @param context
     * @param packageName
     *
     * @return
     */
    private static int getPackageNameTargetSdkVersion(Context context, String packageName) {
        // Returns -1 when the package cannot be found or the lookup throws, so the caller sends no
        // explicit copy for it.
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            if (appInfo != null) {
                return appInfo.targetSdkVersion;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return -1;
    }

    /**
     * 判断是不是Intent是不是显示意图。
     *
     * @param intent
     *
     * @return
     */
    private static boolean isIntentExplicit(Intent intent) {
        // A non-empty package is enough to count as explicit, even without a component.
        if (!TextUtils.isEmpty(intent.getPackage())) {
            return true;
        } else {
            return intent.getComponent() != null;
        }
    }
}
