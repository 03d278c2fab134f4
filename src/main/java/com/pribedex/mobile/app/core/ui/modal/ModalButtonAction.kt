/*
 * Turns an integer action type into a button click handler: it records a UX button analytics
 * event, then opens a system screen. Type 0 opens the overlay-permission settings for this app,
 * type 1 opens the app's settings through the openAppSettings extension, and any other value opens
 * the dialer with a fixed number. Each branch logs its event before starting the activity, so the
 * event is recorded even if the launch then fails. The class implements () -> Unit, so an instance
 * can be passed directly as a button callback.
 */
package com.pribedex.mobile.app.core.ui.modal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.ui.R
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.core.ui.extensions.openAppSettings

class ModalButtonAction(
    private val analyticsHelper: AnalyticsHelper,
    private val context: Context,
    private val actionType: Int,
) : () -> Unit {
        override fun invoke() {
            // Only 0 and 1 have their own branches; every other value, negatives included, falls
            // through to the dial branch.
            when (actionType) {
                0 -> {
                    analyticsHelper.trackUxEvent(
                        CommonUxEvent.ButtonEvent(
                            12,
                            context.getString(R.string.modal_primary_button_label_allow),
                            "draw_over_other_apps_modal",
                        ),
                    )

                    val intent =
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.fromParts("package", context.packageName, null),
                        )
                    context.startActivity(intent)
                }
                1 -> {
                    analyticsHelper.trackUxEvent(
                        CommonUxEvent.ButtonEvent(
                            12,
                            context.getString(R.string.modal_primary_button_label_allow),
                            "location_request_modal",
                        ),
                    )

                    context.openAppSettings()
                }
                else -> {
                    analyticsHelper.trackUxEvent(
                        CommonUxEvent.ButtonEvent(
                            4,
                            "call_now",
                            "enrollment",
                        ),
                    )
                    try {
                        // ACTION_DIAL only pre-fills the number in the dialer and does not place
                        // the call, so the CALL_PHONE permission is not needed.
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:1-800-555-0100")
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        // Dialing is best-effort; failures are ignored
                    }
                }
            }
        }
    }
