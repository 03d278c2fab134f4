/*
 * Handles the EULA screen's accept button as a callable object. Invoking it asks the view model to
 * record acceptance, logs a button event for analytics, and then runs the caller's onAccepted
 * callback, in that order.
 */
package com.pribedex.mobile.android.ui.eula

import android.content.Context
import com.pribedex.mobile.android.R
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent

class EulaAcceptAction(
    private val viewModel: EulaViewModel,
    private val analyticsHelper: AnalyticsHelper,
    private val context: Context,
    private val onAccepted: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // acceptEULA only launches a coroutine and returns, so the save may still be running when
        // onAccepted is called below.
        viewModel.acceptEULA()

        analyticsHelper.trackUxEvent(
            CommonUxEvent.ButtonEvent(
                12,
                context.getString(R.string.accept),
                "eula_screen",
            ),
        )

        onAccepted()
    }
}
