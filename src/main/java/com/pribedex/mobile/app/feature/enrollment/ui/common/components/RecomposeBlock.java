/*
 * Replays one of two enrollment screen composables with a Composer. It holds the header, button,
 * sheet and bottom-sheet content states, plus a content lambda that takes PaddingValues; both
 * composables receive all of these. Index 0 calls DrawScreen with changed as stored. Any other
 * index calls CommonEnrollmentScreen after setting bit 0 of changed and passing it through
 * updateChangedFlags.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RecomposeBlock implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final CommonEnrollmentHeaderState headerState;
    public final EnrollmentButtonState buttonState;
    public final SheetState sheetState;
    public final CommonEnrollmentBottomSheetContentState bottomSheetContentState;
    /**
     * Forwarded unchanged to both branches; it receives a PaddingValues, a Composer and an Integer
     * when the screen composable calls it.
     */
    public final Function3<? super PaddingValues, ? super Composer, ? super Integer, Unit> content;
    public final int changed;
    public final int defaults;
    public final int index;

    /**
     * Stores all nine values as given, with index last; swapping changed, defaults and index would
     * route to a different screen.
     */
    public RecomposeBlock(Modifier modifier, CommonEnrollmentHeaderState headerState, EnrollmentButtonState buttonState, SheetState sheetState, CommonEnrollmentBottomSheetContentState bottomSheetContentState, Function3<? super PaddingValues, ? super Composer, ? super Integer, Unit> content, int changed, int defaults, int index) {
        this.index = index;
        this.modifier = modifier;
        this.headerState = headerState;
        this.buttonState = buttonState;
        this.sheetState = sheetState;
        this.bottomSheetContentState = bottomSheetContentState;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        switch (this.index) {
            case 0:
                // num is only null-checked here but unboxed in the other branch; in both, a null
                // num throws NullPointerException and its value is otherwise ignored.
                num.getClass();
                CommonEnrollmentScreenKt.DrawScreen(this.modifier, this.headerState, this.buttonState, this.sheetState, this.bottomSheetContentState, this.content, composer, this.changed, this.defaults);
                return Unit.INSTANCE;
            default:
                num.intValue();
                // With a stored changed of 8, this passes updateChangedFlags(9); defaults goes
                // through unchanged.
                CommonEnrollmentScreenKt.CommonEnrollmentScreen(this.modifier, this.headerState, this.buttonState, this.sheetState, this.bottomSheetContentState, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
