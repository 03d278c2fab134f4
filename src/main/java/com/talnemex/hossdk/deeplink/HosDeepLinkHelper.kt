package com.talnemex.hossdk.deeplink

import android.content.Context
import com.talnemex.ipc.link.DeepLinkLaunch

object HosDeepLinkHelper {

    private const val HOS_DEEPLINK_CHANGE_STATUS = "hos://status/change"

    private const val HOS_DEEPLINK_TIMERS = "hos://timers"

    /**
     * Context extensions, so callers open these screens by deep link without knowing the URIs.
     */
    fun Context.launchChangeStatusScreen() = with(DeepLinkLaunch) { launchDeepLink(HOS_DEEPLINK_CHANGE_STATUS) }
    fun Context.launchTimersScreen() = with(DeepLinkLaunch) { launchDeepLink(HOS_DEEPLINK_TIMERS) }
}
