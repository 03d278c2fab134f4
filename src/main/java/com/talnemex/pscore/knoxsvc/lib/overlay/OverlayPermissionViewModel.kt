package com.talnemex.pscore.knoxsvc.lib.overlay

import android.app.Application
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import com.talnemex.pscore.knoxsvc.lib.KnoxUtilsSvcConnection
import com.talnemex.pscore.knoxsvc.lib.OverlayPermissionManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Publishes the overlay permission state. It starts as UNKNOWN until the first check runs.
 */
class OverlayPermissionViewModel(application: Application) :
    AndroidViewModel(application) {
    private val _state = MutableStateFlow(State.UNKNOWN)
    val state: StateFlow<State> = _state

    private val overlayPermissionManager: OverlayPermissionManager by lazy {
        OverlayPermissionManager(getApplication())
    }

    /**
     * Both outcomes re-read the setting through Settings.canDrawOverlays instead of relying on
     * which callback fired.
     */
    private val callback = object : OverlayPermissionManager.Callback {
        override fun onSuccess() {
            // Refresh the state once the permission flow has finished.
            pollPermissionState()
        }

        override fun onError(e: Exception) {
            // Refresh the state even if the permission flow failed.
            pollPermissionState()
        }
    }

    public override fun onCleared() {
        overlayPermissionManager.disconnect()
    }

    /**
     * Checks the overlay permission once and publishes the result.
     * Used when only checking the permission state can be done, without
     * showing the user a permission dialog.
     */
    fun pollPermissionState() {
        val context = getApplication<Application>()
        if (Settings.canDrawOverlays(context)) {
            _state.value = State.PERMISSION_GRANTED
        } else {
            _state.value = State.PERMISSION_REQUIRED
        }
    }

    /**
     * When true, it connects the manager if needed and runs its check, with the result arriving
     * through the callback. When false, it only reads the current setting.
     */
    fun requestPermission(skipDialogIfNotGranted: Boolean = false) {
        if (skipDialogIfNotGranted) {
            // Connects only from Disconnected, so a manager that is already connecting or
            // connected is not connected twice.
            if (overlayPermissionManager.connectionState ==
                    KnoxUtilsSvcConnection.ConnectionState.Disconnected) {
                overlayPermissionManager.connect()
            }
            // Reset current state to indicate that checking is in progress.
            _state.value = State.UNKNOWN

            overlayPermissionManager.checkOverlayPermAndRun(true, callback)
        } else {
            pollPermissionState()
        }
    }
}
