/*
 * Stores one Function0 callback and a change bitmask so a composable taking just that callback can
 * be re-run on recomposition. Variant 0 replays OnBackPressedEffect, variant 1
 * WelcomeToPrePassContent, and any other value PinningErrorModal. Every branch ORs bit 0 into
 * changed and converts the result with updateChangedFlags before the call.
 */
package com.pribedex.mobile.app.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.app.feature.onboarding.ui.welcometoprepass.view.WelcomeToPrepassViewKt;
import com.pribedex.mobile.app.feature.vehicle.components.PinnningErrorModalKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for composables that take a single callback; the variant selects which one.
 */
public final class ModalEffectLambda implements Function2 {
    public final int variant;
    public final Function0 callback;
    public final int changed;

    /**
     * The constructor takes changed first and variant second; swapping the two ints still compiles
     * but selects a different composable.
     */
    public ModalEffectLambda(int changed, int variant, Function0 callback) {
        this.variant = variant;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (variant) {
            case 0:
                {
                    // With changed = 0, the call still receives updateChangedFlags(1), so bit 0 is
                    // set even when the caller reported no changes.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    OnBackPressedEffectKt.OnBackPressedEffect(callback, composer, updatedChanged);
                    break;
                }
            case 1:
                {
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    WelcomeToPrepassViewKt.WelcomeToPrePassContent(callback, composer, updatedChanged);
                    break;
                }
            // Any variant other than 0 or 1, negatives included, lands here.
            default:
                {
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    PinnningErrorModalKt.PinningErrorModal(callback, composer, updatedChanged);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
