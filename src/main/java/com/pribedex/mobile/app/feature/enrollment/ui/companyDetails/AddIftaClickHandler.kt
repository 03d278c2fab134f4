/*
 * Handles a tap on the add-IFTA control. It records an analytics button event, then passes the
 * current IFTA details, marked as manually added, to onIftaAdded. It then sets the dialog flag and
 * opens the bottom sheet in a coroutine. Because it implements () -> Unit, an instance can be
 * passed straight in as an onClick lambda, and the file-level opt-in covers the experimental
 * SheetState API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddIftaClickHandler(
    private val analyticsHelper: AnalyticsHelper,
    private val onIftaAdded: (IftaDetails) -> Unit,
    private val scope: CoroutineScope,
    private val iftaDetailsState: MutableState<IftaDetails>,
    private val showDialogState: MutableState<Boolean>,
    private val sheetState: SheetState
) : () -> Unit {
    override fun invoke() {
        analyticsHelper.trackUxEvent(
            CommonUxEvent.CustomButtonEvent(
                buttonName = "add_ifta",
                customButtonEvent = EnrollmentAnalyticsEvents.EnrollmentAddIftaClicked,
                pageName = "enrollment"
            )
        )
        // copy leaves iftaDetailsState untouched, so only the callback sees manuallyAdded = true.
        onIftaAdded(iftaDetailsState.value.copy(manuallyAdded = true))
        showDialogState.value = true
        // show() suspends while the sheet animates, so it must run in the supplied scope; invoke
        // itself is not a suspend function.
        scope.launch { sheetState.show() }
    }
}
