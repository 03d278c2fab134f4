package com.pribedex.mobile.app.core.ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.pribedex.mobile.app.core.common.util.findActivity

/**
 * A composable that intercepts the system back press and triggers the [onBackPressed] callback.
 *
 * The [BackHandler] is active only while the composable is present in the composition, enabling
 * fine-grained control over back navigation within that specific part of the UI.
 *
 * Once the back press is handled, it calls `onBackPressedDispatcher.onBackPressed()` on the parent
 * activity to finish or propagate the back event as needed.
 *
 * Example usage:
 * ```
 * OnBackPressedEffect {
 *     // Handle back action here
 *     navController.popBackStack()
 * }
 * ```
 *
 * @param onBackPressed Callback function to execute when the back press event occurs.
 */
@Composable
fun OnBackPressedEffect(onBackPressed: () -> Unit) {
    // Cleared after the first handled press and never reset, so this effect intercepts back only
    // once per composition.
    val isScreenOn = remember { mutableStateOf(true) }
    val context = LocalContext.current
    BackHandler(
        enabled = isScreenOn.value,
        onBack = {
            onBackPressed()
            isScreenOn.value = false
        },
    )

    // Runs after recomposition has applied enabled = false. The re-dispatched back event then
    // skips this handler instead of looping into it again.
    LaunchedEffect(isScreenOn.value) {
        if (!isScreenOn.value) {
            context.findActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
