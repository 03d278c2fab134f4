package com.pribedex.mobile.android.ui.login.eld

import androidx.annotation.StringRes
import com.pribedex.mobile.android.R

/**
 * The overlay shown in place of the login screen for an ELD whose users log in from the ELD app:
 * its title, the steps to follow and the label of its main button. The overlay button's handler
 * (DeferredAction) picks its case from the ordinal plus one, so keep this order.
 */
enum class LoginOverlayConfiguration(
    @StringRes val overlayHeaderText: Int,
    val overlayDescription: List<Int>,
    @StringRes val overlayMainButtonText: Int,
) {
    ELEOS(R.string.notice_title, steps(), R.string.eld_overlay_return_home_button),
    GEOTAB(R.string.notice_title, steps(), R.string.eld_overlay_open_geotab_button),
    PLATFORM_SCIENCE(R.string.notice_title, steps(), R.string.launch_eld_menu),
    WELVAVEX(R.string.notice_title, steps(), R.string.launch_eld),
}

private fun steps() = listOf(R.string.notice_step_1, R.string.notice_step_2, R.string.notice_step_3)
