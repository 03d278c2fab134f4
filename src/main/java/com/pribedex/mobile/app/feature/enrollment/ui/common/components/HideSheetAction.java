/*
 * Action whose effect depends on index. Index 0 treats receiver as a CoroutineScope and launches a
 * coroutine that hides argument as a SheetState. Any other index casts argument to StatesProvinces
 * and passes it to receiver as a Function1.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components;

import androidx.compose.material3.SheetState;

import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class HideSheetAction implements Function0<Unit> {
    public final int index;
    public final Object receiver;
    public final Object argument;

    public HideSheetAction(int index, Object receiver, Object argument) {
        this.index = index;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.index) {
            case 0:
                // launch returns at once with the coroutine scheduled under
                // CoroutineStart.DEFAULT, so invoke does not wait for the sheet to finish hiding.
                BuildersKt.launch((CoroutineScope) this.receiver, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> ((SheetState) this.argument).hide(continuation));
                return Unit.INSTANCE;
            // receiver and argument must match this branch's casts, otherwise invoke throws
            // ClassCastException.
            default:
                ((Function1) this.receiver).invoke((StatesProvinces) this.argument);
                return Unit.INSTANCE;
        }
    }
}
