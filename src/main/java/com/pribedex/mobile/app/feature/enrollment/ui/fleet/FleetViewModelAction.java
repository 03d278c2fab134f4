package com.pribedex.mobile.app.feature.enrollment.ui.fleet;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Variant 0 updates state and restarts the DOT flow job. Any other value starts a coroutine that
 * posts fleet lead data, and that job is not kept.
 */
public final class FleetViewModelAction implements Function0 {
    public final int variant;
    public final EnrollmentFleetViewModel viewModel;

    public FleetViewModelAction(EnrollmentFleetViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                EnrollmentFleetViewModel enrollmentFleetViewModel = this.viewModel;
                MutableStateFlow mutableStateFlow = enrollmentFleetViewModel.stateFlow;
                // copy$default with mask 5 (binary 101) keeps the first and third fields from the
                // current value. Only the second field is set to true, and the false and null
                // arguments are ignored.
                Object value;
                // Retry until the state update is applied atomically.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, EnrollmentFleetViewModelState.copy$default((EnrollmentFleetViewModelState) value, false, true, null, 5)));
                // dotFlowJob is overwritten on every call, and any existing job goes through
                // a(null) before the new one is stored.
                Job job = enrollmentFleetViewModel.dotFlowJob;
                if (job != null) {
                    ((JobSupport) job).a(null);
                }
                enrollmentFleetViewModel.dotFlowJob = BuildersKt.c(ViewModelKt.getViewModelScope(enrollmentFleetViewModel), null, null, new EnrollmentFleetViewModel$emitToDotFlow$1(enrollmentFleetViewModel, null), 3);
                break;
            default:
                EnrollmentFleetViewModel enrollmentFleetViewModel2 = this.viewModel;
                // Each call starts a separate coroutine, so repeated calls can post more than
                // once.
                BuildersKt.c(ViewModelKt.getViewModelScope(enrollmentFleetViewModel2), null, null, new EnrollmentFleetViewModel$postFleetLeadData$1(enrollmentFleetViewModel2, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
