/*
 * Implements the exit-modal button callbacks as one function object with two modes, chosen by
 * which public constructor is used. The first mode stores the primary-click callback as payload;
 * on invoke it logs a button event, dismisses, and then runs the callback unless dismissOnly is
 * set. The second mode stores an element name, logs it, and then either dismisses or opens an
 * external page in a custom tab. Because the constructor that takes kind is private, kind and
 * payload always match, and so the casts in invoke hold.
 */
package com.pribedex.mobile.app.feature.drive.ui.modals

import android.content.Context
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.core.ui.extensions.openUrlInCustomTab
import com.pribedex.mobile.app.feature.drive.R

class ExitModalActions private constructor(
    private val kind: Int,
    private val analyticsHelper: AnalyticsHelper,
    private val onDismiss: () -> Unit,
    private val dismissOnly: Boolean,
    private val context: Context,
    private val payload: Any,
) : () -> Unit {
    constructor(
        analyticsHelper: AnalyticsHelper,
        context: Context,
        onDismiss: () -> Unit,
        dismissOnly: Boolean,
        payload: () -> Unit,
    ) : this(0, analyticsHelper, onDismiss, dismissOnly, context, payload)

    constructor(
        analyticsHelper: AnalyticsHelper,
        elementName: String,
        dismissOnly: Boolean,
        onDismiss: () -> Unit,
        context: Context,
    ) : this(1, analyticsHelper, onDismiss, dismissOnly, context, elementName)

    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onPrimaryClick = payload as () -> Unit
                analyticsHelper.trackUxEvent(
                    event = CommonUxEvent.ButtonEvent(12, context.getString(R.string.modal_end_primary), "exit_drive_mode_modal")
                )
                // onDismiss runs before onPrimaryClick, so the dismissal has already happened even
                // if onPrimaryClick throws.
                onDismiss()
                if (!dismissOnly) {
                    onPrimaryClick()
                }
            }
            else -> {
                val elementName = payload as String
                analyticsHelper.trackUxEvent(
                    event = CommonUxEvent.ButtonEvent(12, elementName, "select_vehicle_screen")
                )
                // Here dismissOnly chooses between two outcomes: true dismisses without opening
                // the page, and false opens the page without dismissing.
                if (dismissOnly) {
                    onDismiss()
                } else {
                    context.openUrlInCustomTab("https://vendor.example/contact/")
                }
            }
        }
    }
}
