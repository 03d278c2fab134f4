/*
 * Captures the arguments for one of four contact form field composables and calls that field again
 * when invoked with a Composer and an int. All four targets take the same parameters, so one set
 * of fields serves every lambdaId: the modifier, the enabled flag, the shared FormFieldState and
 * the value change callback. The int argument is unboxed and discarded, so the changed and
 * defaults words always come from the stored fields.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactScreenComposableLambda implements Function2 {
    /** Selects which contact field composable {@link #invoke} restarts. */
    public final int lambdaId;
    public final int changed;
    public final int changedFlags;
    public final boolean enabled;
    public final FormFieldState formState;
    public final Modifier modifier;
    public final Function1 onValueChange;

    public ContactScreenComposableLambda(Modifier modifier, boolean enabled, FormFieldState formState, Function1 onValueChange, int changed, int changedFlags, int lambdaId) {
        this.lambdaId = lambdaId;
        this.modifier = modifier;
        this.enabled = enabled;
        this.formState = formState;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // lambdaId 0 is the email field, 1 the given name field and 2 the phone number field; any
        // other value goes to the family name field.
        switch (this.lambdaId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // changed gets bit 0 set before updateChangedFlags, which forces the call; the
                // defaults word goes through as stored.
                EnrollmentContactScreenKt.EmailField(this.modifier, this.enabled, this.formState, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Same flag handling as lambdaId 0, so a stored changed of 2 reaches
                // updateChangedFlags as 3.
                EnrollmentContactScreenKt.GivenNameField(this.modifier, this.enabled, this.formState, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                EnrollmentContactScreenKt.PhoneNumberField(this.modifier, this.enabled, this.formState, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            // This is the default branch, so an out-of-range lambdaId such as 7 still renders
            // FamilyNameField instead of failing.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                EnrollmentContactScreenKt.FamilyNameField(this.modifier, this.enabled, this.formState, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
