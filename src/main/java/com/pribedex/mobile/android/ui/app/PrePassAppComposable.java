/*
 * Replays either PrePassApp or PrePassNavHost with the same five captured arguments when Compose
 * invokes it with a Composer and a boxed mask. Both branches pass the arguments in the same order,
 * so only the target composable differs; the boxed mask is unboxed and ignored.
 */
package com.pribedex.mobile.android.ui.app;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.android.ui.app.prepassstate.PrePassAppState;
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState;
import com.pribedex.mobile.android.ui.common.navigation.PrePassNavHostKt;
import com.pribedex.mobile.app.core.analytics.common.EnrollmentFlowProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PrePassAppComposable implements Function2 {
    // 0: PrePassApp, otherwise PrePassNavHost.
    public final int caseId;
    public final Function1 callback;
    public final EnrollmentFlowProvider flowProvider;
    public final Modifier modifier;
    public final PrePassAppState appState;
    public final TspAppState tspAppState;

    /**
     * Takes changed and defaultFlags before caseId; both are captured from the first call and
     * reused on every replay.
     */
    public PrePassAppComposable(PrePassAppState appState, TspAppState tspAppState, Function1 callback, EnrollmentFlowProvider flowProvider, Modifier modifier, int changed, int defaultFlags, int caseId) {
        this.caseId = caseId;
        this.appState = appState;
        this.tspAppState = tspAppState;
        this.callback = callback;
        this.flowProvider = flowProvider;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseId) {
            case 0:
                ((Integer) changedArg).intValue();
                // The captured changed gets its lowest bit set before updateChangedFlags while
                // defaultFlags goes through unmodified; e.g. changed 0 becomes
                // updateChangedFlags(1).
                PrePassAppKt.PrePassApp(this.appState, this.tspAppState, this.callback, this.flowProvider, this.modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                break;
            // Any caseId other than 0, negatives included, routes to PrePassNavHost.
            default:
                ((Integer) changedArg).intValue();
                PrePassNavHostKt.PrePassNavHost(this.appState, this.tspAppState, this.callback, this.flowProvider, this.modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Declared after invoke() but assigned in the constructor like the other fields; this mask is
     * reused on each replay.
     */
    public final int changed;
    public final int defaultFlags;
}
