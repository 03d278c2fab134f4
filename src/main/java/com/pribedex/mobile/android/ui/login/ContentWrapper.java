/*
 * Composable lambda that re-invokes one of five composables with values captured at construction,
 * chosen by kind. Two generic slots, payload and modifier, hold differently typed values per kind
 * and are cast back in invoke, so the kind and the stored objects must agree or the cast throws
 * ClassCastException. The Composer comes from the first argument; the second argument is read as a
 * Number and its value ignored.
 */
package com.pribedex.mobile.android.ui.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering;
import com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt;
import com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing.EnrollmentPricingScreenKt;
import com.pribedex.mobile.app.feature.profile.components.CustomerFeedbackBannerKt;
import com.pribedex.mobile.app.libs.designsystem.DesignSystemKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final boolean enabled;
    public final int changed;
    public final int defaults;
    // Selects which composable this lambda renders.
    public final int kind;
    public final Object payload;
    // Holds a Modifier, or the content lambda for the design system kind.
    public final Object modifier;

    /**
     * Generic form for any kind: establishedAt goes to payload, workflowId to modifier,
     * runtimeFlag to changed and lastOperation to defaults.
     */
    public ContentWrapper(boolean enabled, Object establishedAt, Object workflowId, int runtimeFlag, int lastOperation, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.payload = establishedAt;
        this.modifier = workflowId;
        this.changed = runtimeFlag;
        this.defaults = lastOperation;
    }

    /**
     * Always kind 1: modifier, messages list and flag for DebugMessagesRecompose.
     */
    public ContentWrapper(Modifier modifier, boolean enabled, List messages, int debouncedTag, int recomposeCount) {
        this.kind = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.payload = messages;
        this.changed = debouncedTag;
        this.defaults = recomposeCount;
    }

    /**
     * Same slots as the generic form but with the Modifier first; kind 2 expects an
     * EnrollmentOffering as offering, kind 3 a Function0.
     */
    public ContentWrapper(Modifier source, Object offering, boolean reductionRatio, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = source;
        this.payload = offering;
        this.enabled = reductionRatio;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Casts happen inside each case, so a mismatched kind only fails when invoked, not when
     * constructed.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        switch(this.kind) {
        case 0: {
            Composer $composer = (Composer)p1;
            Number number = (Number)p2;
            number.intValue();
            // Kinds 0 to 2 pass changed through unaltered, while kind 3 and the fallback set the
            // forced bit and run it through updateChangedFlags.
            LoginViewKt.SelectEldMenuBox(this.enabled, (Function1)this.payload, (Modifier)this.modifier, $composer, this.changed, this.defaults);
            return Unit.INSTANCE;
        }
        case 1: {
            Composer $composer = (Composer)p1;
            Number number = (Number)p2;
            number.intValue();
            DriveModeViewKt.DebugMessagesRecompose((Modifier)this.modifier, this.enabled, (List)this.payload, $composer, this.changed, this.defaults);
            return Unit.INSTANCE;
        }
        case 2: {
            Composer $composer = (Composer)p1;
            Number number = (Number)p2;
            number.intValue();
            EnrollmentPricingScreenKt.EnrollmentOfferingRowDescription((Modifier)this.modifier, (EnrollmentOffering)this.payload, this.enabled, $composer, this.changed, this.defaults);
            return Unit.INSTANCE;
        }
        case 3: {
            Composer $composer = (Composer)p1;
            Number number = (Number)p2;
            number.intValue();
            CustomerFeedbackBannerKt.CustomerFeedbackBanner((Modifier)this.modifier, (Function0)this.payload, this.enabled, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return Unit.INSTANCE;
        }
        }
        Composer $composer = (Composer)p1;
        Number number = (Number)p2;
        number.intValue();
        // Any kind outside 0 to 3 lands here: payload must be a String and modifier the content
        // Function2.
        DesignSystemKt.PrePassDesignSystem(this.enabled, (String)this.payload, (Function2)this.modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
