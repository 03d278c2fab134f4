/*
 * Opens another app's screen from a deep-link string through a view intent, and returns launch
 * failures as a failed Result.
 */
package com.talnemex.ipc.link

import android.content.Context
import android.content.Intent
import android.net.Uri

object DeepLinkLaunch {
    /**
     * 根据字符串形式的深度链接，拉起第三方应用某一Activity
     *
     * 注意：
     * - 深度链接的形式一般为：
     *   `scheme://host/path?query#fragment`
     */
    fun Context.launchDeepLink(uriString: String): Result<Unit> {
        return runCatching {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(uriString)
                // NEW_TASK lets non-Activity contexts, such as the application context, start the
                // activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)    // Runtime Exception!
        }
    }
}
