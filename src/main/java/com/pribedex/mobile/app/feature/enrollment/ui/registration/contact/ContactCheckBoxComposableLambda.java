/*
 * Holds the arguments for one of three check box style composables and calls that composable again
 * when invoked with a Composer and an int. invoke picks the target by lambdaId. It casts the
 * stored callback to the type that target expects, then passes back the stored modifier, the two
 * booleans and the two flag words. The int argument is only unboxed and its value is discarded, so
 * the flags always come from the fields.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.android.ui.eula.EulaViewKt;
import com.pribedex.mobile.app.libs.designsystem.component.PrePassCheckBoxKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactCheckBoxComposableLambda implements Function2 {
    /** Selects which check box composable {@link #invoke} restarts. */
    public final int lambdaId;
    public final int changed;
    public final int changedFlags;
    public final boolean checked;
    /**
     * Callback for the target composable. It is cast to Function1 for lambdaId 0 and 1 and to
     * Function0 otherwise, so it must match the lambdaId given at construction or invoke throws
     * ClassCastException.
     */
    public final Function enabled;
    public final boolean isChecked;
    public final Modifier modifier;

    public ContactCheckBoxComposableLambda(Modifier modifier, boolean isChecked, boolean checked, Function enabled, int changed, int changedFlags, int lambdaId) {
        this.lambdaId = lambdaId;
        this.modifier = modifier;
        this.isChecked = isChecked;
        this.checked = checked;
        this.enabled = enabled;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.lambdaId) {
            case 0: {
                Function1 onCheckedChange = (Function1) this.enabled;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Passes changed and changedFlags exactly as stored, while lambdaId 1 forces bit 0
                // of changed first.
                EnrollmentContactScreenKt.OptIntoMarketing(this.modifier, this.isChecked, this.checked, onCheckedChange, composer, this.changed, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int defaults = this.changedFlags;
                Function1 onCheckedChange = (Function1) this.enabled;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // changed | 1 sets bit 0 before updateChangedFlags, so a stored 4 goes in as 5;
                // changedFlags is passed through as the defaults word.
                PrePassCheckBoxKt.PrePassCheckBox(this.modifier, this.isChecked, this.checked, onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
                return Unit.INSTANCE;
            }
            // Any lambdaId other than 0 or 1 restarts the EULA accept button.
            default: {
                Function0 onClick = (Function0) this.enabled;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                EulaViewKt.AcceptButton(this.modifier, this.isChecked, this.checked, onClick, composer, this.changed, this.changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
