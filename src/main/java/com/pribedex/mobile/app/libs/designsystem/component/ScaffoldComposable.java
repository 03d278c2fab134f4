package com.pribedex.mobile.app.libs.designsystem.component;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds the arguments of ScaffoldKt.PrePassScaffold_TvnljyQ so invoke can repeat the call.
 */
public final class ScaffoldComposable implements Function2 {

    public final Modifier modifier;
    public final Function2 topBar;
    public final Function3 bottomBar;
    public final Function2 snackbarHost;
    public final Function2 floatingActionButton;
    public final int floatingActionButtonPosition;
    /**
     * containerColor and contentColor are kept as raw long values and forwarded without
     * conversion.
     */
    public final long containerColor;
    public final long contentColor;
    public final WindowInsets contentWindowInsets;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    /**
     * The lone int before the longs is floatingActionButtonPosition; the two trailing ints are
     * changed and then defaults.
     */
    public ScaffoldComposable(Modifier modifier, Function2 function2, Function3 function3, Function2 function22, Function2 function23, int i, long j, long j2, WindowInsets windowInsets, Function3 function32, int i2, int i3) {
        this.modifier = modifier;
        this.topBar = function2;
        this.bottomBar = function3;
        this.snackbarHost = function22;
        this.floatingActionButton = function23;
        this.floatingActionButtonPosition = i;
        this.containerColor = j;
        this.contentColor = j2;
        this.contentWindowInsets = windowInsets;
        this.content = function32;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on changed before updateChangedFlags; defaults is forwarded unchanged.
        ScaffoldKt.PrePassScaffold_TvnljyQ(this.modifier, this.topBar, this.bottomBar, this.snackbarHost, this.floatingActionButton, this.floatingActionButtonPosition, this.containerColor, this.contentColor, this.contentWindowInsets, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
