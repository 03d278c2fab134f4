/*
 * Adapts a case index to a Compose content lambda. invoke receives a Composer and an Integer,
 * ignores the Integer, and calls exactly one view or preview function chosen by caseIndex. Both
 * fields are fixed at construction, so an instance renders the same composable every time it is
 * invoked. Indexes 0 through 22 each name a specific target, and any other value falls to the
 * default branch.
 */
package com.pribedex.mobile.tsp.ui.loading;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.tsp.ui.drivemode.previews.TspAuthFailedViewPreviewsKt;
import com.pribedex.mobile.tsp.ui.drivemode.previews.TspLoadingViewPreviewsKt;
import com.pribedex.mobile.tsp.ui.drivemode.previews.VinNotFoundViewPreviewsKt;
import com.pribedex.mobile.tsp.ui.loading.auth.TspAuthFailedViewKt;
import com.pribedex.mobile.tsp.ui.loading.vnf.TspVinNotFoundViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Dispatches to one of the loading, auth-failed or VIN-not-found composables by case index. */
public final class TspLoadingComposableSwitch implements Function2 {
	/**
	 * Selects the branch in invoke; values outside 0 to 22, including negatives, reach the default
	 * branch.
	 */
	public final int caseIndex;
	/**
	 * Composer changed-flags forwarded to the chosen function, either as they are or after
	 * adjustment, depending on the case.
	 */
	public final int changed;


	/**
	 * Takes changed before caseIndex, the reverse of the field order, so callers must pass the
	 * flags first.
	 */
	public TspLoadingComposableSwitch(int changed, int caseIndex) {
		this.changed = changed;
		this.caseIndex = caseIndex;
	}

	@Override
	public final Object invoke(Object a, Object b) {
        // The first argument must be a Composer and the second an Integer, or the cast and
        // unboxing throw; the Integer's value itself is never used.
        Composer comp = (Composer) a;
        ((Integer) b).intValue();
        switch (caseIndex) {
			case 0: {
				// Cases 0 to 7 pass changed through unmodified to functions in the view files.
				TspLoadingViewKt.invokeDisplayImage(comp, changed);
				break;
			}
			case 1: {
				TspLoadingViewKt.invokeLandscapePreview(comp, changed);
				break;
			}
			case 2: {
				TspLoadingViewKt.invokePortraitPreview(comp, changed);
				break;
			}
			case 3: {
				TspLoadingViewKt.invokeDisplayText(comp, changed);
				break;
			}
			case 4: {
				TspAuthFailedViewKt.previewAuthFailedLandscape(comp, changed);
				break;
			}
			case 5: {
				TspAuthFailedViewKt.previewAuthFailedPortrait(comp, changed);
				break;
			}
			case 6: {
				TspVinNotFoundViewKt.previewVinNotFoundLandscape(comp, changed);
				break;
			}
			case 7: {
				TspVinNotFoundViewKt.previewVinNotFoundPortrait(comp, changed);
				break;
			}
			// Cases 8 onward set bit 0 and then call updateChangedFlags, so a changed of 6 becomes
			// 7 before the call, and they pass that result to the preview functions.
			case 8: {
				TspAuthFailedViewPreviewsKt.TabletPortraitAuthFailed(comp,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			case 9: {
				TspAuthFailedViewPreviewsKt.TabletLandscapeAuthFailed(comp,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			case 10: {
				TspAuthFailedViewPreviewsKt.PhonePortraitAuthFailed(comp,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			case 11: {
				TspAuthFailedViewPreviewsKt.PhoneLandscapeAuthFailed(comp,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			case 12: {
				TspLoadingViewPreviewsKt.PhonePortraitLoading(comp,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			case 13: {
				TspLoadingViewPreviewsKt.TabletPortraitLoading(comp,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			case 14: {
				TspLoadingViewPreviewsKt.TabletLandscapeLoaded(comp,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			case 15: {
				TspLoadingViewPreviewsKt.TabletPortraitLoaded(comp,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			case 16: {
				TspLoadingViewPreviewsKt.TabletLandscapeLoading(comp,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			case 17: {
				TspLoadingViewPreviewsKt.PhoneLandscapeLoaded(comp,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			case 18: {
				TspLoadingViewPreviewsKt.PhonePortraitLoaded(comp,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			case 19: {
				TspLoadingViewPreviewsKt.PhoneLandscapeLoading(comp,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			case 20: {
				VinNotFoundViewPreviewsKt.PhonePortraitVinNotFound(comp,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			case 21: {
				VinNotFoundViewPreviewsKt.TabletLandscapeVinNotFound(comp,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			case 22: {
				VinNotFoundViewPreviewsKt.TabletPortraitVinNotFound(comp,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			// Every index not matched above, not just 23, renders this landscape preview.
			default: {
				VinNotFoundViewPreviewsKt.PhoneLandscapeVinNotFound(comp,
						RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}

        }
        // Always returns Unit; the chosen function's work happens through the Composer.
        return Unit.INSTANCE;
	}
}
