/*
 * Wraps a legal-link choice as a plain () -> Unit so it can serve directly as a click handler.
 * Each call logs a profile button click named after the link's label, then hands the matching
 * fixed web address to onUrlSelected.
 */
package com.pribedex.mobile.app.feature.profile.components

import android.content.Context
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.profile.analytics.logProfileButtonClick

class LegalLinkAction(
    private val linkIndex: Int,
    private val analyticsHelper: AnalyticsHelper,
    private val context: Context,
    private val onUrlSelected: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Only index 0 selects the privacy policy. Any other index, including a negative one,
        // falls through to data retention.
        when (linkIndex) {
            0 -> {
                analyticsHelper.logProfileButtonClick(
                    context.getString(R.string.legal_privacy_policy)
                )
                onUrlSelected("https://web.company.example/Legal/Privacy")
            }
            else -> {
                analyticsHelper.logProfileButtonClick(
                    context.getString(R.string.legal_data_retention)
                )
                onUrlSelected("https://web.company.example/Legal/DataRetention")
            }
        }
    }
}
