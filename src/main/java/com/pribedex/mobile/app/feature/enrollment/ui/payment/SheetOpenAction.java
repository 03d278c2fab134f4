/*
 * Opens a Material 3 bottom sheet: invoke launches a coroutine in the given scope that suspends on
 * SheetState.show, then sets the shared open flag to true.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SheetOpenAction implements Function0<Unit> {
    public final CoroutineScope coroutineScope;
    public final SheetState sheetState;
    public final MutableState sheetOpenState;

    public SheetOpenAction(CoroutineScope coroutineScope, SheetState sheetState, MutableState mutableState) {
        this.coroutineScope = coroutineScope;
        this.sheetState = sheetState;
        this.sheetOpenState = mutableState;
    }

    @Override
    public final Unit invoke() {
        // launch returns without waiting, so the flag below is set while show may still be
        // animating, and a cancelled scope leaves the flag true without the sheet showing.
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> this.sheetState.show(continuation));
        this.sheetOpenState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
