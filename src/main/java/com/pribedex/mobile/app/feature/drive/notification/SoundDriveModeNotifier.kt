package com.pribedex.mobile.app.feature.drive.notification

import android.content.Context
import android.media.MediaPlayer
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Announces drive mode events with a sound only, for when the app is in the background.
 */
@Singleton
class SoundDriveModeNotifier @Inject constructor(
    @ApplicationContext val context: Context,
    @ApplicationScope private val appScope: CoroutineScope,
) : DriveModeNotifier {

    /**
     * The sounds in res/raw, named as a resource path.
     */
    enum class SoundType(val resourceName: String) {
        ALERT("raw/alert_sound"),
        APPROACHING_WEIGH_STATION("raw/approaching_weigh_station_sound"),
        BYPASS_DECISION("raw/bypass_decision_sound"),
        PULL_IN_DECISION("raw/pull_in_decision_sound"),
        FOLLOW_ROAD_SIGNS_DECISION("raw/follow_road_signs_decision_sound"),
        FOLLOW_TRANSPONDER_DECISION("raw/follow_transponder_decision_sound"),
    }

    lateinit var mediaPlayer: MediaPlayer

    /**
     * Plays the alert sound and returns once it has finished.
     */
    suspend fun play(alert: Alert, alertType: AlertType?) {
        playAudio(SoundType.ALERT)
    }

    override fun showAlert(alert: Alert, alertType: AlertType?) {
        appScope.launch { play(alert, alertType) }
    }

    /**
     * The site id is the decision: 0 bypass, 1 pull in, 2 follow road signs, 3 follow transponder.
     */
    override fun showSiteEntry(siteId: Int, siteName: String) {
        val type = when (siteId) {
            0 -> SoundType.BYPASS_DECISION
            1 -> SoundType.PULL_IN_DECISION
            3 -> SoundType.FOLLOW_TRANSPONDER_DECISION
            else -> SoundType.FOLLOW_ROAD_SIGNS_DECISION
        }
        appScope.launch { playAudio(type) }
    }

    /**
     * A sound ends by itself, so there is nothing to dismiss.
     */
    override fun dismissNotifications() {}

    override suspend fun sendSafetyAlertNotification(alert: Alert, alertType: AlertType) {
        appScope.launch { play(alert, alertType) }
    }

    override suspend fun sendLowClearanceAlertNotification(alert: Alert, alertType: AlertType) {
        appScope.launch { play(alert, alertType) }
    }

    override fun showSiteNotification(siteName: String, message: String?) {
        appScope.launch { playAudio(SoundType.APPROACHING_WEIGH_STATION) }
    }
}
