package com.pribedex.mobile.app.feature.enrollment.ui.payment;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Zero-argument action that hands sheetState to a block run through coroutineScope, then marks
 * sheetOpenState true. Each call repeats both steps.
 */
public final class SheetOpenAction implements Function0 {
    public final CoroutineScope coroutineScope;
    public final SheetState sheetState;
    public final MutableState sheetOpenState;

    public SheetOpenAction(CoroutineScope coroutineScope, SheetState sheetState, MutableState mutableState) {
        this.coroutineScope = coroutineScope;
        this.sheetState = sheetState;
        this.sheetOpenState = mutableState;
    }

    @Override
    public final Object invoke() {
        BuildersKt.c(this.coroutineScope, (CoroutineContext) null, (CoroutineStart) null, new EnrollmentPaymentScreenKt$EnrollmentPaymentView$14$4$1$1$1(this.sheetState, (Continuation) null), 3);
        // Set as soon as the call above returns, within the same invoke.
        this.sheetOpenState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
