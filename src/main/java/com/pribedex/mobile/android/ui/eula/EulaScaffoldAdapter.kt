/*
 * Copies the scaffold visuals and sets the top bar's first copy argument from whether the EULA web
 * view can go back; a null top bar stays null.
 */
package com.pribedex.mobile.android.ui.eula

import com.pribedex.mobile.app.core.ui.components.appScaffold.ScaffoldVisuals

class EulaScaffoldAdapter(
    private val state: EulaViewState,
) : (ScaffoldVisuals) -> ScaffoldVisuals {

    override fun invoke(visuals: ScaffoldVisuals): ScaffoldVisuals = visuals.copy(
        topBar = visuals.topBar?.copy(
            state.webViewNavigator.canGoBack.value,
        ),
    )
}
