package com.pribedex.mobile.app.libs.designsystem;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function0;

/**
 * Computes one side of paddingValues on demand for the given layout direction, as its dp value.
 */
public final class PaddingDpProvider implements Function0 {
    // Selects which side of the padding is returned.
    public final int kind;
    public final PaddingValues paddingValues;
    public final LayoutDirection layoutDirection;

    public PaddingDpProvider(PaddingValues paddingValues, LayoutDirection layoutDirection, int kind) {
        this.kind = kind;
        this.paddingValues = paddingValues;
        this.layoutDirection = layoutDirection;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind 0 gives the start padding; every other value, including negatives, the end padding.
        switch (this.kind) {
            case 0:
                return PaddingKt.calculateStartPadding(this.paddingValues, this.layoutDirection);
            default:
                return PaddingKt.calculateEndPadding(this.paddingValues, this.layoutDirection);
        }
    }
}
