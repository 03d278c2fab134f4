/*
 * Handles one UI event for the IFTA picker: it may reset the selected IFTA entry, then it hides
 * the IFTA sheet. invoke scans iftaDetailsList for an entry whose manuallyAdded flag is set. It
 * writes to selectedIfta only when no such entry exists. In that case the second search also finds
 * nothing, so the value written is IftaDetails.EMPTY. The sheet is then hidden by a coroutine
 * launched on scope, which receives sheetState, isLoadingIfta, iftaError and isSheetVisible.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class SelectPrimaryIftaAction implements Function0<Unit> {
    public final List<IftaDetails> iftaDetailsList;
    public final MutableState isLoadingIfta;
    public final MutableState isSheetVisible;
    public final CoroutineScope scope;
    public final MutableState<IftaDetails> selectedIfta;
    public final SheetState sheetState;
    public final MutableState iftaError;

    /**
     * The arguments arrive in a different order from the fields: the third is the selected entry
     * and the last is the error state.
     */
    public SelectPrimaryIftaAction(List<IftaDetails> iftaDetailsList, CoroutineScope scope, MutableState<IftaDetails> mutableState, SheetState sheetState, MutableState isSheetVisible, MutableState isLoadingIfta, MutableState mutableState2) {
        this.iftaDetailsList = iftaDetailsList;
        this.scope = scope;
        this.selectedIfta = mutableState;
        this.sheetState = sheetState;
        this.isSheetVisible = isSheetVisible;
        this.isLoadingIfta = isLoadingIfta;
        this.iftaError = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        List<IftaDetails> list = this.iftaDetailsList;
        // The selection is only replaced when no entry was added manually
        boolean hasManuallyAdded = false;
        // Every List is a Collection, so this check only skips the scan for an empty list. An
        // empty list leaves the flag false, which leads to the reset below.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<IftaDetails> it = list.iterator();
            while (it.hasNext()) {
                if (it.next().getManuallyAdded()) {
                    hasManuallyAdded = true;
                    break;
                }
            }
        }
        if (!hasManuallyAdded) {
            IftaDetails found;
            Iterator<IftaDetails> it2 = list.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    found = null;
                    break;
                }
                found = it2.next();
                if (found.getManuallyAdded()) {
                    break;
                }
            }
            IftaDetails iftaDetails = found;
            if (iftaDetails == null) {
                iftaDetails = IftaDetails.Companion.getEMPTY();
            }
            this.selectedIfta.setValue(iftaDetails);
        }
        // This is launched after the synchronous write to selectedIfta, and on every call whether
        // or not the selection changed. invoke returns without waiting for the hide to finish.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> HideIftaSheetKt.hideIftaSheet(this.sheetState, this.isLoadingIfta, this.iftaError, this.isSheetVisible, continuation));
        return Unit.INSTANCE;
    }
}
