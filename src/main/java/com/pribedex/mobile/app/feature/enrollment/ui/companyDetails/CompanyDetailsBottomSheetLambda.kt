/*
 * Renders the company details bottom sheet. It reads the IFTA details, the validation error list
 * and the loading flag from Compose state, then passes them with two remembered callbacks to
 * CompanyDetailsBottomSheetContent. Reading each .value during composition makes the sheet
 * recompose whenever one of those states changes.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentIftaFormValidationError
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails

internal class CompanyDetailsBottomSheetLambda(
    private val onIftaUpdate: (IftaDetails) -> Unit,
    private val iftaDetailsState: MutableState<IftaDetails>,
    private val iftaListState: State<List<EnrollmentIftaFormValidationError>>,
    private val isLoadingState: MutableState<Boolean>,
    private val isSheetVisible: MutableState<Boolean>,
    private val isSelectingIfta: MutableState<Boolean>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val iftaDetails = iftaDetailsState.value
        val iftaList = iftaListState.value
        val isLoading = isLoadingState.value
        // The flag callback is remembered with no key, so one instance lasts for the whole
        // composition; the update action is rebuilt only when onIftaUpdate changes.
        CompanyDetailsBottomSheetContent(iftaDetails, iftaList, isLoading, remember {
            SetFlagsCallback(isSheetVisible, isSelectingIfta, 0)
        }, remember(onIftaUpdate) { IftaDetailsUpdateAction(onIftaUpdate, iftaDetailsState, 1) })
    }
}
