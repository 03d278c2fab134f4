/*
 * Builds a click handler that records a login-related analytics event and then opens the login UI
 * through the view model. Which of two behaviours it has depends only on which secondary
 * constructor was called, and those two differ only in parameter order. Both paths enable B2C in
 * the legacy preferences and then call displayLoginUi with the activity found from the context.
 */
package com.pribedex.mobile.android.ui.login

import android.content.Context
import com.pribedex.mobile.android.ui.login.analytics.trackLoginButtonClick
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.util.findActivity
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent

/**
 * Private, so kinds 0 and 1 are the only ones that can be built.
 */
class LoginClickAction private constructor(
    private val actionKind: Int,
    private val analyticsHelper: AnalyticsHelper,
    private val viewModel: LoginViewModel,
    private val context: Context,
) : () -> Unit {
    /**
     * The order analyticsHelper, context, viewModel selects kind 0. Positional call sites must
     * keep this order, because swapping Context and LoginViewModel silently picks the other kind.
     */
    constructor(
        analyticsHelper: AnalyticsHelper,
        context: Context,
        viewModel: LoginViewModel,
    ) : this(
        actionKind = 0,
        analyticsHelper = analyticsHelper,
        viewModel = viewModel,
        context = context,
    )

    /**
     * The order analyticsHelper, viewModel, context selects kind 1, which logs the
     * already-a-customer event instead of the login-button event.
     */
    constructor(
        analyticsHelper: AnalyticsHelper,
        viewModel: LoginViewModel,
        context: Context,
    ) : this(
        actionKind = 1,
        analyticsHelper = analyticsHelper,
        viewModel = viewModel,
        context = context,
    )

    override fun invoke() {
        when (actionKind) {
            0 -> {
                analyticsHelper.trackLoginButtonClick(
                    context = context,
                    eld = null,
                )
                // Only kind 0 sets tspFlag. It also passes eld as null to the tracking call.
                viewModel.setTspFlag(true)
                val activity = context.findActivity()
                // In both branches the B2C flag is written before displayLoginUi runs.
                viewModel.legacyPreferences.setB2CEnabled(true)
                viewModel.displayLoginUi(activity)
            }

            else -> {
                analyticsHelper.logEvent(
                    event = CommonAnalyticsEvent.AlreadyAPrePassCustomerClicked,
                )
                val activity = context.findActivity()
                viewModel.legacyPreferences.setB2CEnabled(true)
                viewModel.displayLoginUi(activity)
            }
        }
    }
}
