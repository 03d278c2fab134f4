package com.pribedex.mobile.app.core.ui.components.snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import com.pribedex.mobile.app.libs.designsystem.component.PrePassSnackbarVisuals
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Stable
class PrePassSnackBarHostState() {
    /**
     * Snackbars shown directly on this state render in the base style, since the showing flag
     * stays false.
     */
    private val snackbarHostState = SnackbarHostState()
    private val showing = mutableStateOf(false)
    /**
     * Keeps one update call's flag set and clear from interleaving with another call's.
     */
    private val mutex = Mutex()

    fun getSnackBarHostState(): SnackbarHostState {
        return snackbarHostState
    }

    fun isUpdateShowing(): Boolean {
        return showing.value
    }

    /**
     * Waits if necessary for the snackbar queue to be empty, then shows a snackbar.
     * @param message Text to be shown in the snackbar.
     * @param actionLabel Optional action label to show as button in the snackbar.
     * If null, snackbar will be dismissed automatically.
     * @return SnackbarResult.Dismissed if Snackbar was dismissed.
     * SnackbarResult.ActionPerformed if the action was performed
     */
    suspend fun showUpdateSnackBar(message: String, actionLabel: String? = null)
            : SnackbarResult {
        return mutex.withLock {
            try {
                // Set before showing, so the host picks the update style on first composition.
                showing.value = true

                snackbarHostState.showSnackbar(PrePassSnackbarVisuals(
                    message = message,
                    actionLabel = actionLabel,
                    snackbarDuration = when (actionLabel) {
                        // Without an action the snackbar auto-dismisses; with one it stays until
                        // acted on or dismissed.
                        null -> SnackbarDuration.Short
                        else -> SnackbarDuration.Indefinite
                    },
                ))
            } finally {
                // Short pause before the update flag is cleared
                withContext(NonCancellable) { delay(150) }
                showing.value = false
            }
        }
    }
}
