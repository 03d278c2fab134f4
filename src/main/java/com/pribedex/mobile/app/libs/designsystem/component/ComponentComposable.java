/*
 * Replays one of three design-system composables from two untyped slots. What first and second
 * must hold depends on kind: two Function2 slots for PrePassButtonContent, a Modifier and a
 * PathEffect for HorizontalDashedDivider, or a PrePassSnackBarData and a Modifier for
 * PrePassSnackbar. Whoever builds an instance must pair kind with matching objects, because a
 * mismatch shows up only as a ClassCastException when invoke runs.
 */
package com.pribedex.mobile.app.libs.designsystem.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.PathEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentComposable implements Function2 {
    // 0: button content, 1: dashed divider, otherwise: snackbar.
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;
    public final int defaults;

    /**
     * The parameter order differs from the field order: changed, defaults and kind come first,
     * then the two slots. The three ints can be swapped without a compile error.
     */
    public ComponentComposable(int changed, int defaults, int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // Case 0 forces and normalises changed, and only null-checks the Integer with getClass.
                ButtonsKt.PrePassButtonContent((Function2) this.first, (Function2) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                // Casts first to Modifier and second to PathEffect, then forces and normalises
                // changed as case 0 does.
                DividersKt.HorizontalDashedDivider((Modifier) this.first, (PathEffect) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 falls through to the snackbar, so an unexpected kind
            // fails on the PrePassSnackBarData cast rather than being ignored.
            default:
                ((Integer) obj2).intValue();
                SnackbarKt.PrePassSnackbar((PrePassSnackBarData) this.first, (Modifier) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
