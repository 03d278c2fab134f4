package com.pribedex.mobile.app.feature.onboarding.ui.welcometoprepass.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Cached composable lambdas for the Welcome to PrePass view.
 *
 * Holding each lambda once gives a stable reference, so the same instance is reused
 * across recompositions instead of a new lambda being created each time.
 */
internal object WelcomeToPrepassViewSingletons {
    /**
     * Label content of the PrePass button, rendered within its RowScope.
     */
    val prePassButtonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.prepass_txt))
    }

    /**
     * Welcome content with a no-op next action.
     */
    val welcomeContentLambda: @Composable () -> Unit = {
        WelcomeToPrePassContent(onNext = {})
    }

    /**
     * Renders [CallUsTodayToUpgradeText].
     */
    val previewLambda: @Composable () -> Unit = {
        CallUsTodayToUpgradeText()
    }
}
