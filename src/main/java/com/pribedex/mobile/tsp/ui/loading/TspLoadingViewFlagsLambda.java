/*
 * Captures the arguments of a TspLoadingView call so the call can be replayed later as a Function2
 * taking a Composer. Each invoke ignores its Integer argument and repeats the call with the stored
 * values.
 */
package com.pribedex.mobile.tsp.ui.loading;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TspLoadingViewFlagsLambda implements Function2 {
	public final boolean isLoading;
	public final float progress;
	public final int changedFlags;
	public final int defaultFlags;


	public TspLoadingViewFlagsLambda(boolean isLoading, float progress, int changedFlags, int defaultFlags) {
		this.isLoading = isLoading;
		this.progress = progress;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object a, Object b) {
        Composer comp = (Composer) a;
        ((Integer) b).intValue();
        // The fields are final, so repeated invokes pass identical values.
        int i = this.changedFlags;
        // changedFlags gets bit 0 set before updateChangedFlags so the call recomposes; defaultFlags
        // passes through unchanged.
        TspLoadingViewKt.TspLoadingView(this.isLoading, this.progress, comp,
                RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultFlags);
        return Unit.INSTANCE;
	}
}
