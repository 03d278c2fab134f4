/*
 * Shows the IFTA selection box under the "ifta" test-tag prefix and offers only the non-null
 * entries of iftaDetailsList. A click forwards the chosen details to onDetailsChanged and lowers
 * the sheet flag. updateShowBottomSheet gets a SelectPrimaryIftaAction built from the same
 * filtered list, the coroutine scope, the sheet state and the visibility, loading, selection and
 * error flags.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.pribedex.mobile.android.ui.login.LoginCallbackHandler
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.components.IftaDialogSelectionBox
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import kotlinx.coroutines.CoroutineScope

internal class IftaSectionLambda(
    private val iftaDetailsList: List<IftaDetails?>,
    private val analyticsHelper: AnalyticsHelper,
    private val onDetailsChanged: (IftaDetails) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val isSheetVisible: MutableState<Boolean>,
    private val isLoadingIfta: MutableState<Boolean>,
    private val selectedIfta: MutableState<IftaDetails>,
    private val iftaError: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        WithTestTagPrefix("ifta") {
            // In onClick the semicolon ends the if, so isSheetVisible becomes false on every
            // click; a null details value only skips onDetailsChanged.
            IftaDialogSelectionBox(
                availableIftas = iftaDetailsList.filterNotNull(),
                onClick = remember(analyticsHelper, onDetailsChanged) {
                    { details -> if (details != null) onDetailsChanged(details); isSheetVisible.value = false }
                },
                updateShowBottomSheet = remember(iftaDetailsList, scope, sheetState) {
                    // The action is remembered on the list, scope and sheet state, so a new list
                    // rebuilds it with a fresh filtered copy.
                    SelectPrimaryIftaAction(iftaDetailsList.filterNotNull(), scope, selectedIfta, sheetState, isSheetVisible, isLoadingIfta, iftaError)
                }
            )
        }
    }
}
