package com.pribedex.mobile.app.libs.designsystem.component;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds the arguments of ScaffoldKt.PrePassScaffoldLayout so invoke can repeat the call.
 */
public final class ScaffoldContentComposable implements Function2 {
    public final int fabPosition;
    public final Function2 topBar;
    public final Function3 content;
    public final Function2 snackbar;
    public final Function2 fab;
    public final WindowInsets contentWindowInsets;
    public final Function2 bottomBar;
    public final float elevation;
    public final int changed;

    /**
     * fabPosition comes first and changed last; there is no defaults mask.
     */
    public ScaffoldContentComposable(int i, Function2 function2, Function3 function3, Function2 function22, Function2 function23, WindowInsets windowInsets, Function2 function24, float f, int i2) {
        this.fabPosition = i;
        this.topBar = function2;
        this.content = function3;
        this.snackbar = function22;
        this.fab = function23;
        this.contentWindowInsets = windowInsets;
        this.bottomBar = function24;
        this.elevation = f;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed is forwarded exactly as stored, without setting bit 0 or calling
        // updateChangedFlags.
        ScaffoldKt.PrePassScaffoldLayout(this.fabPosition, this.topBar, this.content, this.snackbar, this.fab, this.contentWindowInsets, this.bottomBar, this.elevation, composer, this.changed);
        return Unit.INSTANCE;
    }
}
