/*
 * Stores the arguments of one of two composable calls so Compose can replay it on recomposition.
 * The constructor taking a String and keyboard options records a CodeTextField call, and the one
 * taking padding and a verification state records an EnterCodeContent call. Four Object fields are
 * shared between the two shapes, and variant, fixed by whichever constructor ran, tells invoke how
 * to cast them back. Both branches force bit 0 of changed and pass defaults unchanged.
 */
package com.pribedex.mobile.app.core.ui.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.feature.enrollment.ui.verification.enter.EnrollmentEnterVerificationScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.verification.enter.EnrollmentEnterVerificationViewModelState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback: variant 0 redraws the code text field, variant 1 the enrollment verification content.
 */
public final class InputFieldLambda implements Function2 {
    /**
     * Set only by the constructors: 0 for the code text field, 1 for the verification content;
     * invoke sends any value other than 0 to the verification branch.
     */
    public final int variant;
    public final Modifier modifier;
    /**
     * Holds the String value in variant 0 and the PaddingValues in variant 1; the casts in invoke
     * depend on that pairing and throw ClassCastException otherwise.
     */
    public final Object valueOrPadding;
    public final Object optionsOrState;
    /**
     * The code length is passed unchanged to whichever composable runs.
     */
    public final int length;
    public final boolean enabled;
    public final Function1 onValueChange;
    /**
     * Holds KeyboardActions in variant 0 and the first Function0 callback in variant 1; the next
     * field likewise holds the interaction source or the second callback.
     */
    public final Object actionsOrFirstCallback;
    public final Object interactionOrSecondCallback;
    public final int changed;
    public final int defaults;

    public InputFieldLambda(Modifier modifier, PaddingValues padding, EnrollmentEnterVerificationViewModelState state,
            int length, boolean enabled, Function1 onValueChange, Function0 firstCallback, Function0 secondCallback,
            int changed, int defaults) {
        // Marks this instance for the default branch, which reads the shared slots in this
        // constructor's layout.
        variant = 1;
        this.modifier = modifier;
        this.valueOrPadding = padding;
        this.optionsOrState = state;
        this.length = length;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.actionsOrFirstCallback = firstCallback;
        this.interactionOrSecondCallback = secondCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                {
                    String value = (String) valueOrPadding;
                    KeyboardOptions keyboardOptions = (KeyboardOptions) optionsOrState;
                    KeyboardActions keyboardActions = (KeyboardActions) actionsOrFirstCallback;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) interactionOrSecondCallback;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).intValue();
                    // For changed = 4, the value passed on is updateChangedFlags(5).
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Value and length lead here while the stored modifier goes third;
                    // EnterCodeContent below instead starts with the modifier.
                    CodeTextFieldKt.CodeTextField(value, this.length, modifier, enabled, keyboardOptions,
                            keyboardActions, onValueChange, interactionSource, composer, updatedChanged, defaults);
                    break;
                }
            default:
                {
                    PaddingValues padding = (PaddingValues) valueOrPadding;
                    // The cast holds because the only constructor setting variant 1 stores this
                    // state in the same slot.
                    EnrollmentEnterVerificationViewModelState state = (EnrollmentEnterVerificationViewModelState) optionsOrState;
                    Function0 firstCallback = (Function0) actionsOrFirstCallback;
                    Function0 secondCallback = (Function0) interactionOrSecondCallback;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    // As in variant 0, changed goes through with the force bit and updateChangedFlags.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    EnrollmentEnterVerificationScreenKt.EnterCodeContent(modifier, padding, state,
                            this.length, enabled, onValueChange, firstCallback, secondCallback, composer, updatedChanged,
                            defaults);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public InputFieldLambda(String value, int length, Modifier modifier, boolean enabled,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, Function1 onValueChange,
            MutableInteractionSource interactionSource, int changed, int defaults) {
        // Case 0 matches only instances built here.
        variant = 0;
        this.valueOrPadding = value;
        this.length = length;
        this.modifier = modifier;
        this.enabled = enabled;
        // Keyboard options and actions take the slots that variant 1 uses for the state and the
        // first callback.
        this.optionsOrState = keyboardOptions;
        this.actionsOrFirstCallback = keyboardActions;
        this.onValueChange = onValueChange;
        this.interactionOrSecondCallback = interactionSource;
        this.changed = changed;
        this.defaults = defaults;
    }
}
