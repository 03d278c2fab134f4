/*
 * Holds the arguments for one of two composables so Compose can re-invoke it on restart: variant 0
 * renders PrePassWebView and variant 1 renders EnrollmentFleetViewContent. Each constructor sets
 * the variant and fills shared slots, several of which hold different types per variant, and
 * invoke casts them back in the order its branch expects. The two flag words and the defaults mask
 * are forwarded to the target on each call.
 */
package com.pribedex.mobile.android.ui.common.webview;

import android.widget.FrameLayout;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation;
import com.pribedex.mobile.app.feature.enrollment.ui.fleet.EnrollmentFleetDotValidationState;
import com.pribedex.mobile.app.feature.enrollment.ui.fleet.EnrollmentFleetScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.fleet.EnrollmentFleetViewModelState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebViewAndFleetComposable implements Function2 {
    // Selects which of the merged composable lambda bodies runs
    public final int variant;
    /**
     * Passed as the fourth argument to PrePassWebView and the second to
     * EnrollmentFleetViewContent.
     */
    public final boolean flag;
    /**
     * Holds the PrePassWebViewState in variant 0 and the PaddingValues in variant 1.
     */
    public final Object stateOrPadding;
    /**
     * Holds the FrameLayout.LayoutParams in variant 0 and the EnrollmentFleetDotValidationState in
     * variant 1.
     */
    public final Object layoutOrValidation;
    /**
     * PrePassWebViewNavigator in variant 0, EnrollmentFleetViewModelState in variant 1.
     */
    public final Object navigatorOrViewModelState;
    /**
     * PrePassWebViewClient in variant 0, EnrollmentFleetInformation in variant 1.
     */
    public final Object clientOrFleetInformation;
    /**
     * PrePassWebChromeClient in variant 0, a Function0 callback in variant 1.
     */
    public final Object chromeClientOrCallback;
    public final Modifier modifier;
    public final int changed;
    /**
     * Second changed-flags word; both targets take more parameters than one Compose flag word
     * covers, so their remaining flags live here.
     */
    public final int changedHigh;
    /**
     * The four Function1 callbacks keep their slots in both variants: PrePassWebView takes the
     * first three after the navigator and the fourth after the chrome client, while
     * EnrollmentFleetViewContent takes all four last, in order.
     */
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;
    public final int defaults;

    /**
     * Builds variant 1; the Function0 goes into chromeClientOrCallback, which the default branch
     * casts back to Function0.
     */
    public WebViewAndFleetComposable(Modifier modifier, boolean flag, PaddingValues paddingValues, EnrollmentFleetDotValidationState enrollmentFleetDotValidationState, EnrollmentFleetViewModelState enrollmentFleetViewModelState, EnrollmentFleetInformation enrollmentFleetInformation, Function0 function0, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, int changed, int changedHigh, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.flag = flag;
        this.stateOrPadding = paddingValues;
        this.layoutOrValidation = enrollmentFleetDotValidationState;
        this.navigatorOrViewModelState = enrollmentFleetViewModelState;
        this.clientOrFleetInformation = enrollmentFleetInformation;
        this.chromeClientOrCallback = function0;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            // Both branches set bit 1 of changed and run both flag words through
            // updateChangedFlags.
            case 0:
                PrePassWebViewKt.PrePassWebView((PrePassWebViewState) this.stateOrPadding, (FrameLayout.LayoutParams) this.layoutOrValidation, (Modifier) this.modifier, this.flag, (PrePassWebViewNavigator) this.navigatorOrViewModelState, (Function1) this.firstCallback, (Function1) this.secondCallback, (Function1) this.thirdCallback, (PrePassWebViewClient) this.clientOrFleetInformation, (PrePassWebChromeClient) this.chromeClientOrCallback, (Function1) this.fourthCallback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedHigh), this.defaults);
                return unit;
            // Reached for any variant other than 0, which with these constructors means variant 1.
            default:
                EnrollmentFleetScreenKt.EnrollmentFleetViewContent((Modifier) this.modifier, this.flag, (PaddingValues) this.stateOrPadding, (EnrollmentFleetDotValidationState) this.layoutOrValidation, (EnrollmentFleetViewModelState) this.navigatorOrViewModelState, (EnrollmentFleetInformation) this.clientOrFleetInformation, (Function0) this.chromeClientOrCallback, (Function1) this.firstCallback, (Function1) this.secondCallback, (Function1) this.thirdCallback, (Function1) this.fourthCallback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedHigh), this.defaults);
                return unit;
        }
    }

    /**
     * Builds variant 0; each argument goes into the slot whose name lists it first, matching the
     * casts in case 0.
     */
    public WebViewAndFleetComposable(PrePassWebViewState prePassWebViewState, FrameLayout.LayoutParams layoutParams, Modifier modifier, boolean flag, PrePassWebViewNavigator prePassWebViewNavigator, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, PrePassWebViewClient prePassWebViewClient, PrePassWebChromeClient prePassWebChromeClient, Function1 fourthCallback, int changed, int changedHigh, int defaults) {
        this.variant = 0;
        this.stateOrPadding = prePassWebViewState;
        this.layoutOrValidation = layoutParams;
        this.modifier = modifier;
        this.flag = flag;
        this.navigatorOrViewModelState = prePassWebViewNavigator;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.clientOrFleetInformation = prePassWebViewClient;
        this.chromeClientOrCallback = prePassWebChromeClient;
        this.fourthCallback = fourthCallback;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }
}
