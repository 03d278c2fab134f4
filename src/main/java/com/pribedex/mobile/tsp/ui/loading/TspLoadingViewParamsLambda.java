/*
 * Stores every argument of an invokeArcProgressbar call so Compose can invoke it later as a
 * Function2. Each invoke replays the same eight drawing values and two flag words.
 */
package com.pribedex.mobile.tsp.ui.loading;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TspLoadingViewParamsLambda implements Function2 {
	public final float progress;
	public final float progressSize;
	public final float strokeWidth;
	/**
	 * durationMillis is passed as an int and the two colors as longs, all forwarded without
	 * conversion.
	 */
	public final int durationMillis;
	public final long progressColor;
	public final long haloColor;
	public final float haloAngle;
	public final float maxProgress;
	public final int changedFlags;
	public final int defaultFlags;


	public TspLoadingViewParamsLambda(float progress, float progressSize, float strokeWidth, int durationMillis,
									  long progressColor, long haloColor, float haloAngle, float maxProgress, int changedFlags, int defaultFlags) {
		this.progress = progress;
		this.progressSize = progressSize;
		this.strokeWidth = strokeWidth;
		this.durationMillis = durationMillis;
		this.progressColor = progressColor;
		this.haloColor = haloColor;
		this.haloAngle = haloAngle;
		this.maxProgress = maxProgress;
		// Unlike TspLoadingViewFlagsLambda, this class passes changedFlags to the callee directly,
		// without setting bit 0 and without calling updateChangedFlags.
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object a, Object b) {
        Composer comp = (Composer) a;
        ((Integer) b).intValue();
        // The composer is passed between maxProgress and changedFlags. The Integer argument is
        // discarded, so only the stored values reach the call.
        TspLoadingViewKt.invokeArcProgressbar(this.progress, this.progressSize, this.strokeWidth, this.durationMillis,
                this.progressColor, this.haloColor, this.haloAngle, this.maxProgress, comp, this.changedFlags, this.defaultFlags);
        return Unit.INSTANCE;
	}
}
