/*
 * Holds the captured arguments for four composable calls and replays one of them when invoked with
 * a Composer and a Number. Each of the four constructors fixes kind (0 to 3) and decides which
 * value lands in argument and which in callback, so the casts in invoke match what that
 * constructor stored. Argument holds a view state, a String, an EnrollmentFleetInformation or a
 * Function1, and callback holds a Function0, Function1 or Function3. Only kind 3 passes its change
 * mask through updateChangedFlags.
 */
package com.pribedex.mobile.app.feature.drive.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.SummaryComponentsKt;
import com.pribedex.mobile.app.feature.enrollment.ui.fleet.EnrollmentFleetScreenKt;
import com.pribedex.mobile.app.libs.designsystem.component.ExposedBottomDropdownMenuKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Recomposition lambda shared by several composables; {@code kind} selects which one is re-invoked. */
public final class DriveContentLambda implements Function2 {
    /**
     * Set only by the constructors: 0 by the first, then 1, 2 and 3 by the later ones in order;
     * invoke routes 3 and any other value through its default branch.
     */
    public final /* synthetic */ int kind;

    /**
     * Typed as the Function base so one field can hold a Function0 (kinds 0 and 1), a Function1
     * (kind 2) or a Function3 (kind 3).
     */
    public final /* synthetic */ Function callback;

    public final /* synthetic */ int changed;

    public final /* synthetic */ int defaults;

    public final /* synthetic */ boolean flag;

    /**
     * Its content depends on kind, and invoke casts it back to match, for example to String for
     * kind 1.
     */
    public final /* synthetic */ Object argument;

    public final /* synthetic */ Modifier modifier;

    public /* synthetic */ DriveContentLambda(Modifier modifier, DriveModeViewState state, boolean flag, Function0 callback, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.argument = state;
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Forwards changed as stored, with the modifier first and the state second.
                DriveModeViewKt.driveModeScreen(this.modifier, (DriveModeViewState) this.argument, this.flag, (Function0) this.callback, composer, this.changed, this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                // This target takes the text before the modifier and flag after the callback,
                // unlike kind 0.
                SummaryComponentsKt.renderAddressTitle((String) this.argument, this.modifier, (Function0) this.callback, this.flag, composer2, this.changed, this.defaults);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                ((Number) p2).intValue();
                // Here flag goes first, then the modifier and the fleet information.
                EnrollmentFleetScreenKt.rerunTravelTypeSelection(this.flag, this.modifier, (EnrollmentFleetInformation) this.argument, (Function1) this.callback, composer3, this.changed, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) p1;
                ((Number) p2).intValue();
                // Bit 0 is set before updateChangedFlags, so a stored changed of 4 goes in as 5.
                ExposedBottomDropdownMenuKt.PrePassExposedBottomDropdownMenuBox(this.flag, (Function1) this.argument, this.modifier, (Function3) this.callback, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    public /* synthetic */ DriveContentLambda(String text, Modifier modifier, Function0 callback, boolean flag, int changed, int defaults) {
        this.kind = 1;
        this.argument = text;
        this.modifier = modifier;
        this.callback = callback;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    public /* synthetic */ DriveContentLambda(boolean flag, Modifier modifier, EnrollmentFleetInformation enrollmentFleetInformation, Function1 callback, int changed, int defaults) {
        this.kind = 2;
        this.flag = flag;
        this.modifier = modifier;
        this.argument = enrollmentFleetInformation;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Handled by invoke's default branch; onSelected is kept in argument and content in callback,
     * and both are passed in that order after flag.
     */
    public /* synthetic */ DriveContentLambda(boolean flag, Function1 onSelected, Modifier modifier, Function3 content, int changed, int defaults) {
        this.kind = 3;
        this.flag = flag;
        this.argument = onSelected;
        this.modifier = modifier;
        this.callback = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
