/*
 * Hosts the alert overlay. Each intent it handles either dismisses the overlay, or updates the
 * view model's UI state, runs at most one sound or notification action on the view model's
 * soundNotifier and sets the Compose content. A tap on the content, a touch reaching the activity,
 * or the view's dismiss callback all go through stopSoundAndFinish. That call shuts down the
 * notifier's media player and finishes the task.
 */
package com.pribedex.mobile.app.feature.drive.overlay.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import arrow.core.Either
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.data.common.LocalPreferences
import com.pribedex.mobile.app.core.data.preferences.DefaultLegacyPreferences
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComponentActivity::class)
class OverlayScreenActivity : Hilt_OverlayScreenActivity() {
    @Inject
    lateinit var preferences: DefaultLegacyPreferences
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    private val viewModel: OverlayScreenViewModel by viewModels()

    companion object {
        const val initialValue = 0
    }

    /**
     * Stops, resets and releases the shared media player in that order, then closes the activity.
     */
    internal fun stopSoundAndFinish() {
        viewModel.soundNotifier.apply {
            // Releasing the player is best effort; any failure, including a player that was never created, is ignored.
            Either.catch {
                mediaPlayer.stop()
                mediaPlayer.reset()
                mediaPlayer.release()
            }
        }
        // Finishes the activity and also removes its task from the recent-tasks list.
        finishAndRemoveTask()
    }

    private fun handleIntent(intent: Intent) {
        // A dismiss intent returns here, so no state update, sound or content change follows.
        if (intent.getBooleanExtra("dismiss_activity", false)) {
            stopSoundAndFinish();
            return
        }

        // If the intent has no extras, an empty bundle is used, so parsing and the state update
        // still run and read default values.
        val bundle = intent.extras ?: Bundle()
        Log.d("OverlayScreenActivity", "alert bundle: $bundle")

        viewModel.updateUIState(bundle, bundle.getString("site_phase").orEmpty())

        viewModel.soundNotifier.apply {
            val sitePhase = bundle.getString("site_phase")
            val isApproaching = bundle.getBoolean("approaching")
            val alert = parseAlert(bundle)
            val alertType = parseAlertType(bundle)
            // Integer.MAX_VALUE marks an absent "decision" extra. For example, with no extra the
            // read yields MAX_VALUE, which maps to null, and no site entry is shown.
            val recommendationFromPrefetch = bundle.getInt("decision", Integer.MAX_VALUE).takeIf { it != Integer.MAX_VALUE }
            val weigh = bundle.getString("site_name") ?: ""
            // Only the first matching branch runs. If "approaching" is true and an alert is also
            // present, only the site notification is shown.
            if (isApproaching) {
                showSiteNotification(weigh, sitePhase)
            } else if (alert != null && alertType != null) {
                viewModel.playSound(alert = alert, alertType = alertType)
            } else if (recommendationFromPrefetch != null) {
                showSiteEntry(recommendationFromPrefetch, weigh)
            }
        }

        // The content is set again on every handled intent, which replaces the previous
        // composition.
        setContent {
            CompositionLocalProvider(
                LocalAnalyticsHelper provides analyticsHelper,
                LocalPreferences provides preferences
            ) {
                PrePassTheme {
                    // Passing indication = null with this source makes the full-screen click area
                    // dismiss without a ripple.
                    val interactionSource = remember { MutableInteractionSource() }
                    Box(
                        Modifier
                            .windowInsetsPadding(
                                WindowInsets(
                                    left = 0.dp,
                                    // Extra top inset only when both identifiers match.
                                    top = if (TextUtils.equals("examplebrand", "examplepartner")) 48.dp else 0.dp,
                                    right = 0.dp,
                                    bottom = 0.dp
                                )
                            )
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    stopSoundAndFinish()
                                })
                    ) {
                        OverlayScreen(onDismiss = {
                            stopSoundAndFinish()
                        })
                    }
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        handleIntent(intent)
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents in the launcher category are ignored, so a launcher relaunch leaves the current
        // overlay and sound untouched.
        if(intent.categories?.contains("android.intent.category.LAUNCHER") == true)
            return
        handleIntent(intent)
    }
    /**
     * Any touch that reaches the activity dismisses it before the event is passed on to the
     * default handling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        stopSoundAndFinish()
        return super.onTouchEvent(event)
    }
}
