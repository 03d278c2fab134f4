package com.pribedex.mobile.android.ui.login;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose lambda that replays LoginFooter with the captured ColumnScope as its receiver and the
 * other fields in order. The changed mask is passed on with the forced bit set, and no defaults mask is
 * captured.
 */
public final class ColumnContentWrapper implements Function2 {
    public final ColumnScope columnScope;
    public final boolean visible;
    public final Function1 onValueChange;
    public final boolean isPrimary;
    public final boolean isEnabled;
    public final int changed;

    public ColumnContentWrapper(ColumnScope $this$LoginFooter, boolean showPopover, Function1 onDismiss, boolean transport, boolean isEnabled, int changed) {
        this.columnScope = $this$LoginFooter;
        this.visible = showPopover;
        this.onValueChange = onDismiss;
        this.isPrimary = transport;
        this.isEnabled = isEnabled;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer)p1;
        Number number = (Number)p2;
        number.intValue();
        LoginViewKt.SelectEldMenuBox(this.columnScope, this.visible, this.onValueChange, this.isPrimary, this.isEnabled, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
