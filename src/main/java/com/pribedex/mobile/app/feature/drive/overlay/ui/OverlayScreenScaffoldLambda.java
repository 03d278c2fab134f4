package com.pribedex.mobile.app.feature.drive.overlay.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes the translucent overlay with the captured arguments.
public final class OverlayScreenScaffoldLambda implements Function2 {
    public final Modifier modifier;
    public final float size;
    public final int changed;
    public final int flags;

    public OverlayScreenScaffoldLambda(Modifier modifier, float size, int changed, int flags) {
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed is passed through updateChangedFlags with the force bit; flags are passed as captured.
        OverlayScreenScaffoldKt.TranslucentOverlay(this.modifier, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
