/*
 * Classifies a package broadcast as an addition, a data clear or a full removal, but only when the
 * sender resolved from the intent matches the expected remote package. A null intent, any other
 * action, or a different sender yields UNKNOWN.
 */
package com.talnemex.ipc.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talnemex.ipc.util.PackageManagerUtils;

/**
 * <p>
 * 描述：App 状态更改校验类。比如安装，更新，卸载等状态的合法性检测。
 */
public class AppStateChangeValidator {

    private Context context;

    public AppStateChangeValidator(Context context) {
        // Only the application context is kept, so the validator does not hold an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 合法应用状态发送校验
     * @param remoteAppPackage
     *      远程应用包名
     * @param intent
     *
     * @return
     *      合法的状态变化 | 未知的状态变化
     */
    public CheckResult checkAppStateChange(String remoteAppPackage, Intent intent) {
        if (intent == null) {
            return CheckResult.UNKNOWN;
        }
        String action = intent.getAction();
        // The platform add action and the custom add action both count as an addition.
        boolean isAdd = TextUtils.equals(Intent.ACTION_PACKAGE_ADDED, action)
                || TextUtils.equals("com.talnemex.pscore.action.PACKAGE_ADDED", action);
        boolean isDataClear = TextUtils.equals(Intent.ACTION_PACKAGE_DATA_CLEARED, action);
        boolean isRemove = TextUtils.equals(Intent.ACTION_PACKAGE_FULLY_REMOVED, action);
        if (!isDataClear && !isRemove && !isAdd) {
            // 未知的状态变化
            return CheckResult.UNKNOWN;
        }
        // 检测发送该 intent 的应用包名
        String packageName = PackageManagerUtils.getCallingPackage(context, intent);
        // The sender lookup runs only after the action filter passes. TextUtils.equals treats two
        // nulls as equal, so a null resolved package matches only a null remoteAppPackage.
        if (!TextUtils.equals(remoteAppPackage, packageName)) {
            // 非远程App
            return CheckResult.UNKNOWN;
        }

        if (isAdd) {
            return CheckResult.ADDED;
        }
        if (isDataClear) {
            return CheckResult.CLEARED;
        }
        if (isRemove) {
            return CheckResult.REMOVED;
        }

        return CheckResult.UNKNOWN;
    }

    public enum CheckResult {
        ADDED,
        CLEARED,
        REMOVED,
        UNKNOWN
    }
}
