package com.pribedex.mobile.app.libs.designsystem;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function0;

/**
 * Computes one side of paddingValues on demand for the given layout direction; each call creates a
 * new Dp.
 */
public final class PaddingDpProvider implements Function0 {
    // Selects which side of the padding is returned.
    public final int kind;
    public final PaddingValues paddingValues;
    public final LayoutDirection layoutDirection;

    public PaddingDpProvider(PaddingValues paddingValues, LayoutDirection layoutDirection, int i) {
        this.kind = i;
        this.paddingValues = paddingValues;
        this.layoutDirection = layoutDirection;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind 0 calls PaddingKt.d; every other value, including negatives, falls through to
        // PaddingKt.c.
        switch (this.kind) {
            case 0:
                return new Dp(PaddingKt.d(this.paddingValues, this.layoutDirection));
            default:
                return new Dp(PaddingKt.c(this.paddingValues, this.layoutDirection));
        }
    }
}
