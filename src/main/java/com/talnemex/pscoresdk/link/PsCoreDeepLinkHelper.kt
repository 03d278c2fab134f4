/*
 * Launches the login deep link; the Java-facing static wrapper calls getOrThrow, so a failed
 * launch surfaces as a thrown exception.
 */
package com.talnemex.pscoresdk.link

import android.content.Context
import com.talnemex.ipc.link.DeepLinkLaunch

object PsCoreDeepLinkHelper {
    private const val LOGIN = "pscore://login"

    /**
     * Launches the pscore://login deep link.
     */
    @JvmStatic
    fun launchLoginBridge(context: Context) {
        context.launchLogin().getOrThrow()
    }

    fun Context.launchLogin() =
        with(DeepLinkLaunch) { launchDeepLink(LOGIN) }
}
