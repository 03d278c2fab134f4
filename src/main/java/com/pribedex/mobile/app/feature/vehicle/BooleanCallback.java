/*
 * Turns a one-argument callback into a no-argument function. When invoked, it calls the callback
 * with a fixed Boolean chosen by kind and then returns Unit. Whatever the callback returns is
 * thrown away, so only the callback's side effects matter.
 */
package com.pribedex.mobile.app.feature.vehicle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements Function0 {
    // 0 passes true to the callback, anything else passes false.
    public final int kind;
    public final Function1 callback;

    public BooleanCallback(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
