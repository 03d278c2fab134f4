package com.pribedex.mobile.android.tempupdate

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Publishes whether the flexible update has finished downloading, so the app can offer to install it.
 */
internal class AppUpdateInstallStateListener(
    private val appUpdateUtil: PlayCoreAppUpdateUtil,
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        appUpdateUtil.updateState.value = state.installStatus() == InstallStatus.DOWNLOADED
    }
}
