package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.views

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.feature.enrollment.analytics.trackPrivacyPolicyClick

/**
 * A click listener for hyperlinks within an annotated string. It logs an analytics event
 * and then opens the selected link.
 *
 * @property analyticsHelper The [AnalyticsHelper] used to log the click.
 * @property uriHandler The [UriHandler] responsible for opening URIs.
 * @property variant Selects which link is logged and opened.
 */
class LinkClickListener(
    private val analyticsHelper: AnalyticsHelper,
    private val uriHandler: UriHandler,
    private val variant: Int,
) : LinkInteractionListener {

    /**
     * Called when the link is clicked. Logs the click and opens the link using the [uriHandler].
     *
     * @param link The [LinkAnnotation] associated with the clicked link (not used in this implementation).
     */
    override fun onClick(link: LinkAnnotation) {
        // The clicked link annotation is never read; only the variant fixed at construction picks
        // the event and URI, so each link needs its own listener instance.
        when (variant) {
            0 -> {
                // Logging runs before openUri, so the click is recorded even if opening the link
                // throws. Variants 0 and 3 behave identically.
                analyticsHelper.trackUxEvent(CommonUxEvent.ButtonEvent(4, "terms_of_service", "enrollment"))
                uriHandler.openUri("https://company.example/terms")
            }

            1 -> {
                analyticsHelper.trackPrivacyPolicyClick()
                uriHandler.openUri("https://company.example/privacy-policy")
            }

            2 -> {
                analyticsHelper.trackUxEvent(CommonUxEvent.ButtonEvent(4, "prepass_phone_number", "enrollment"))
                uriHandler.openUri("tel:+1-800-555-0100")
            }

            3 -> {
                analyticsHelper.trackUxEvent(CommonUxEvent.ButtonEvent(4, "terms_of_service", "enrollment"))
                uriHandler.openUri("https://company.example/terms")
            }

            4 -> {
                analyticsHelper.trackPrivacyPolicyClick()
                uriHandler.openUri("https://company.example/privacy-policy")
            }

            5 -> {
                analyticsHelper.trackUxEvent(CommonUxEvent.ButtonEvent(4, "prepass_phone_number", "enrollment"))
                uriHandler.openUri("tel:+1-800-555-0100")
            }

            6 -> {
                // Opens the same terms URI as 0 and 3 but logs under a different label.
                analyticsHelper.trackUxEvent(CommonUxEvent.ButtonEvent(4, "prepass_terms", "enrollment"))
                uriHandler.openUri("https://company.example/terms")
            }

            7 -> {
                analyticsHelper.trackPrivacyPolicyClick()
                uriHandler.openUri("https://company.example/privacy-policy")
            }

            else -> {
                // Any variant outside 0..7, including negatives, logs and opens the privacy
                // policy, like 1, 4 and 7.
                analyticsHelper.trackPrivacyPolicyClick()
                uriHandler.openUri("https://company.example/privacy-policy")
            }
        }
    }
}
