/*
 * Lays out the company details form inside the given padding, in a full-size column that scrolls
 * vertically, and stacks an optional loading or error component in the same box. The form values
 * and the fleet LCE go straight to CompanyDetailsContent. Each of the two remembered
 * SetFlagsCallback instances is given a pair of the four MutableState flags this class holds.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetails
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.core.ui.state.LCE

internal class CompanyDetailsContentLambda(
    private val lceState: LCE<*, *>?,
    private val iftaDetailsList: List<IftaDetails?>,
    private val companyDetails: EnrollmentCompanyDetails,
    private val selectedIfta: IftaDetails,
    private val companyLce: LCE<EnrollmentError, EnrollmentFleetInformation>,
    private val onDetailsChanged: (EnrollmentCompanyDetails) -> Unit,
    private val isSelectingCompanyState: MutableState<Boolean>,
    private val isSelectingIftaState: MutableState<Boolean>,
    private val isSheetOpen: MutableState<Boolean>,
    private val isSheetClosed: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The Box takes the full size minus the incoming padding; children that do not fill it are
        // placed at the top left.
        Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CompanyDetailsContent(
                    emptyList(), companyDetails, selectedIfta, companyDetails.state, companyLce,
                    onDetailsChanged, remember {
                        // Both callbacks are remembered without keys, so they keep the
                        // MutableState objects captured on first composition.
                        SetFlagsCallback(isSelectingCompanyState, isSelectingIftaState, 1)
                    },
                    remember {
                        SetFlagsCallback(isSheetOpen, isSheetClosed, 2)
                    }
                )
            }
            // Loading or error state drawn over the form
            lceState?.let {
                // This runs only when lceState is not null, so a null state leaves the form
                // uncovered; the trailing lambda passed to LceComponent is empty.
                LceComponent(it) {}
            }
        }
    }
}
