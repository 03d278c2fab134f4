/*
 * Wraps a click callback so that each call first records an analytics event chosen by a numeric
 * action id, then runs the wrapped callback. The class implements the function type () -> Unit, so
 * an instance can be passed wherever a plain click lambda is expected. Most ids send a ButtonEvent
 * built from a localized label and a fixed page name. Ids 6 and 7 go through logProfileButtonClick
 * instead, and id 9 sends a CustomButtonEvent. In every branch the tracking call comes before
 * onClick.
 */
package com.pribedex.mobile.android.ui.debug

import android.content.Context
import com.pribedex.mobile.android.R
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.feature.profile.analytics.logProfileButtonClick

/**
 * Labels are resolved through context inside invoke, so they are read at click time rather than
 * when the action is built.
 */
class AnalyticsClickAction(
    private val analyticsHelper: AnalyticsHelper,
    private val context: Context,
    private val onClick: () -> Unit,
    private val actionId: Int,
    ) : () -> Unit {

    override fun invoke() {
        // Ids 0 and 1 produce the same event. Any id outside 0 to 10 falls to the else branch,
        // including negatives. For example, 42 reports the select-vehicle title on
        // select_vehicle_screen.
        when (actionId) {
            0 -> {
                // Every ButtonEvent here passes the same leading value 12. Only the label resource
                // and the page name change from one id to the next.
                analyticsHelper.trackUxEvent(
                    CommonUxEvent.ButtonEvent(
                        12,
                        context.getString(R.string.genLogin),
                        "debug_screen"
                    )
                )
                // onClick runs only after trackUxEvent returns, so if tracking throws, the wrapped
                // callback is not reached.
                onClick()
            }
            1 -> {
                analyticsHelper.trackUxEvent(
                    CommonUxEvent.ButtonEvent(
                        12,
                        context.getString(R.string.genLogin),
                        "debug_screen"
                    )
                )
                onClick()
            }
            2 -> {
                analyticsHelper.trackUxEvent(
                    CommonUxEvent.ButtonEvent(
                        12,
                        context.getString(R.string.genOk),
                        "missing_permissions_modal"
                    )
                )
                onClick()
            }
            3 -> {
                analyticsHelper.trackUxEvent(
                    CommonUxEvent.ButtonEvent(
                        12,
                        context.getString(R.string.genCancel),
                        "vehicle_unavailable_modal"
                    )
                )
                onClick()
            }
            4 -> {
                analyticsHelper.trackUxEvent(
                    CommonUxEvent.ButtonEvent(
                        12,
                        context.getString(R.string.exit_yes),
                        "exit_drive_mode_modal"
                    )
                )
                onClick()
            }
            5 -> {
                analyticsHelper.trackUxEvent(
                    CommonUxEvent.ButtonEvent(
                        12,
                        context.getString(R.string.driveModeBannerSurvey),
                        "customer_feedback_banner"
                    )
                )
                onClick()
            }
            6 -> {
                // Ids 6 and 7 pass just the resolved label to the profile logging helper, so no
                // page name is supplied from this class.
                val buttonName = context.getString(R.string.privacy_policy)
                analyticsHelper.logProfileButtonClick(buttonName)
                onClick()
            }
            7 -> {
                val buttonName = context.getString(R.string.x_product_settings_about_tos)
                analyticsHelper.logProfileButtonClick(buttonName)
                onClick()
            }
            8 -> {
                analyticsHelper.trackUxEvent(
                    CommonUxEvent.ButtonEvent(
                        12,
                        context.getString(R.string.genLanguage),
                        "settings_screen"
                    )
                )
                onClick()
            }
            9 -> {
                // Id 9 uses CustomButtonEvent, which carries SwitchVehicleButtonClicked alongside
                // the label and the page name.
                analyticsHelper.trackUxEvent(
                    CommonUxEvent.CustomButtonEvent(
                        buttonName = context.getString(R.string.selectVehicle_currentVehicle_changeVehicle),
                        customButtonEvent = CommonAnalyticsEvent.SwitchVehicleButtonClicked,
                        pageName = "current_vehicle_screen",
                    )
                )
                onClick()
            }
            10 -> {
                analyticsHelper.trackUxEvent(
                    CommonUxEvent.ButtonEvent(
                        12,
                        context.getString(R.string.pinning_error_button),
                        "pinning_error_modal"
                    )
                )
                onClick()
            }
            else -> {
                analyticsHelper.trackUxEvent(
                    CommonUxEvent.ButtonEvent(
                        12,
                        context.getString(R.string.selectVehicle_title),
                        "select_vehicle_screen"
                    )
                )
                onClick()
            }
        }
    }

}
