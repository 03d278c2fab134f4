/*
 * Acts as a no-argument callback that opens a system settings screen, then sets permissionState to
 * true and passes true to hoistedState. The mode fixed at construction picks the screen, and both
 * branches update the two states in the same order.
 */
package com.pribedex.mobile.tsp.ui.denied

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.ui.extensions.openAppSettings
import com.pribedex.mobile.app.libs.utility.MutableHoistedState

class OverlayPermissionAction(@JvmField val context:Context,
                              @JvmField val hoistedState:MutableHoistedState<Boolean>,
    @JvmField val permissionState: MutableState<Boolean>,
                              @JvmField val mode:Int): () -> Unit{

    override operator fun invoke() {
        when (mode) {
            // Modes 0 and 1 go to the app settings; every other value, such as 2 or -1, falls to
            // the overlay branch.
            0, 1 -> {
                context.openAppSettings()
                permissionState.value = true
                hoistedState.update(true)
            }
            else -> {
                // The package URI ties the overlay page to this app; the states are set only after
                // startActivity returns without throwing.
                context.startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )

                permissionState.value = true
                hoistedState.update(true)
            }
        }
    }
}
