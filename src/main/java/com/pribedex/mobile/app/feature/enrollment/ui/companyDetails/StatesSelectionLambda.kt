/*
 * Feeds one states list to a shared picker whose selection goes either to the company or to the
 * IFTA being edited. Two MutableState flags choose the target, and both are cleared after every
 * pick. A later pick therefore goes to the IFTA branch unless the company flag is set again.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetails
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.StatesDialogSelectionBox

internal class StatesSelectionLambda(
    private val stateList: List<StatesProvinces>,
    private val analyticsHelper: AnalyticsHelper,
    private val onDetailsChanged: (EnrollmentCompanyDetails) -> Unit,
    private val companyDetails: EnrollmentCompanyDetails,
    private val onIftaChanged: (IftaDetails) -> Unit,
    private val isSelectingCompanyState: MutableState<Boolean>,
    private val isSelectingIftaState: MutableState<Boolean>,
    private val iftaDetails: MutableState<IftaDetails?>,
) {
    @Composable
    operator fun invoke() {
        // companyDetails is a remember key, so the copy always starts from the current details;
        // iftaDetails is read through .value at pick time, so it needs no key.
        StatesDialogSelectionBox(stateList, remember(analyticsHelper, onDetailsChanged, companyDetails, onIftaChanged) {
            { state: StatesProvinces ->
                // The picker serves the company state first, otherwise the IFTA being edited.
                if (isSelectingCompanyState.value) {
                    analyticsHelper.trackClickEvent(EnrollmentAnalytics.CompanyStateSelected)
                    onDetailsChanged(companyDetails.copy(state = state.abbreviation))
                } else {
                    // If no IFTA is being edited (null), the pick changes nothing but still clears
                    // both flags.
                    iftaDetails.value?.let { onIftaChanged(it.copy(state = state.abbreviation)) }
                }
                isSelectingCompanyState.value = false
                isSelectingIftaState.value = false
            }
        })
    }
}
