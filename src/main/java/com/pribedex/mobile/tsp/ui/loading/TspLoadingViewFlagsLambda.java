package com.pribedex.mobile.tsp.ui.loading;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes TspLoadingView with the values captured at construction.
 */
public final class TspLoadingViewFlagsLambda implements Function2 {
	public final boolean topRadius;
	public final float progress;
	public final int power;
	public final int defaultFlags;


	public TspLoadingViewFlagsLambda(boolean z, float f, int i2, int i3) {
		this.topRadius = z;
		this.progress = f;
		this.power = i2;
		this.defaultFlags = i3;
	}

	@Override
	public final Object invoke(Object a, Object b) {
        Composer comp = (Composer) a;
        ((Integer) b).intValue();
        int i = this.power;
        // power gets bit 0 set before updateChangedFlags so the call recomposes; defaultFlags
        // passes through unchanged.
        TspLoadingViewKt.TspLoadingView(this.topRadius, this.progress, comp,
                RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultFlags);
        return Unit.INSTANCE;
	}
}
