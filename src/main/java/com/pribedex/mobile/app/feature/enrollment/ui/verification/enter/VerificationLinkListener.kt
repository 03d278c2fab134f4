package com.pribedex.mobile.app.feature.enrollment.ui.verification.enter

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents
import com.pribedex.mobile.app.feature.enrollment.analytics.trackCustomButtonClick

/**
 * Link listener for the verification screen.
 * Type 0: resend-code link (target is the click callback, argument the analytics helper).
 * Any other type: phone link (target is the uri handler, argument the phone number).
 */
class VerificationLinkListener(
    val type: Int,
    val target: Any,
    val argument: Any
) : LinkInteractionListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(link: LinkAnnotation) {
        // Unchecked casts: mismatched target or argument types throw ClassCastException only when
        // the link is clicked.
        when (type) {
            0 -> {
                val onResendCodeClicked = target as () -> Unit
                val analyticsHelper = argument as AnalyticsHelper
                // The resend callback runs before the analytics event is tracked.
                onResendCodeClicked.invoke()
                analyticsHelper.trackCustomButtonClick(
                    EnrollmentAnalyticsEvents.EnrollmentVerificationCodeSelected,
                    "verification_resend_code_button"
                )
            }
            else -> {
                val uriHandler = target as UriHandler
                val resendCodePhone = argument as String
                try {
                   // A plus sign is prepended, so the number is expected without one. Any
                   // exception from openUri is ignored, so the tap then does nothing.
                   uriHandler.openUri("tel:"+"+${resendCodePhone}")
                } catch (e : Exception){}
            }
        }
    }
}
