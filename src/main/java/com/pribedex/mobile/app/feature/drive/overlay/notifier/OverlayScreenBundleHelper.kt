package com.pribedex.mobile.app.feature.drive.overlay.notifier

import android.os.Bundle
import androidx.core.os.bundleOf
import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

@Singleton
class OverlayScreenBundleHelper @Inject constructor() {

    data class OverlayScreenBundleData(
        val alert: Alert?,
        val alertType: AlertType?,
        val siteName: String?,
        val sitePhase: String?,
        val decision: Int?,
        val dismissActivity: Boolean
    ) {
        /**
         * A decision is still needed only when a site is named and no decision has been recorded
         * yet; without a site name, none is needed.
         */
        fun needsDecision(): Boolean = siteName != null && decision == null
    }

    /**
     * Creates a Bundle containing the alert and its type as JSON.
     *
     * @param alert The Alert object to pass
     * @param type The AlertType object; when null, the alert's own type string is encoded instead
     * @return Bundle with "alert" and "alert_type" keys set
     */
    fun toBundle(alert: Alert, type: AlertType?): Bundle {
        val alertJson = Json.encodeToString(Alert.serializer(), alert)
        // The "alert_type" value is always JSON, so readers must accept either an encoded
        // AlertType object or a quoted plain type string.
        val typeJson = type?.let { Json.encodeToString(AlertType.serializer(), it) }
            ?: Json.encodeToString(String.serializer(), alert.type)
        return bundleOf(
            "alert" to alertJson,
            "alert_type" to typeJson
        )
    }

}
