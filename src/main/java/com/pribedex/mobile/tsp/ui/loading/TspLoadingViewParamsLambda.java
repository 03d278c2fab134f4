package com.pribedex.mobile.tsp.ui.loading;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arc-progress arguments so invokeArcProgressbar is re-run with identical values on
 * each invoke.
 */
public final class TspLoadingViewParamsLambda implements Function2 {
	public final float size;
	public final float radius;
	public final float changedFlags;
	public final int style;
	public final long power;
	public final long strokeWidth;
	public final float startValue;
	public final float endValue;
	public final int topRadius;
	public final int defaultFlags;


	public TspLoadingViewParamsLambda(float f, float f2, float f3, int i, long j, long j2, float f4, float f5,
									  int i2, int i3) {
		this.size = f;
		this.radius = f2;
		this.changedFlags = f3;
		this.style = i;
		this.power = j;
		this.strokeWidth = j2;
		this.startValue = f4;
		this.endValue = f5;
		this.topRadius = i2;
		this.defaultFlags = i3;
	}

	@Override
	public final Object invoke(Object a, Object b) {
        Composer comp = (Composer) a;
        ((Integer) b).intValue();
        // The composer is passed between endValue and topRadius. The Integer argument is
        // discarded, so only the stored values reach the call.
        TspLoadingViewKt.invokeArcProgressbar(this.size, this.radius, this.changedFlags, this.style, this.power,
                this.strokeWidth, this.startValue, this.endValue, comp, this.topRadius, this.defaultFlags);
        return Unit.INSTANCE;
	}
}
