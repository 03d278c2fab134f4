/*
 * Captures the arguments of one LceComponent call that takes an LCE value, so Compose can call it
 * again with the same values when the scope is invalidated. invoke casts the Composer and unboxes
 * the Integer argument without using it. It then forces bit 0 of changed through
 * updateChangedFlags and passes defaults unchanged.
 */
package com.pribedex.mobile.app.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.core.ui.state.LCE;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Recompose callback for LceComponent driven by an LCE state.
 */
public final class LceComponentLambda implements Function2 {
    public final LCE lce;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    /**
     * Content slots differ in arity: loading content is a Function3, while error and main content
     * are each a Function4.
     */
    public final Function3 loadingContent;
    public final Function4 errorContent;
    public final Function4 content;
    public final int changed;
    public final int defaults;

    public LceComponentLambda(LCE lce, Modifier modifier, boolean enabled, Function1 firstHandler,
            Function1 secondHandler, Function3 loadingContent, Function4 errorContent, Function4 content, int changed,
            int defaults) {
        this.lce = lce;
        this.modifier = modifier;
        this.enabled = enabled;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.loadingContent = loadingContent;
        this.errorContent = errorContent;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments mirror the constructor's order with the composer and both bitmasks appended;
        // for example, changed 8 is passed as updateChangedFlags(9).
        LceComponentKt.LceComponent(this.lce, modifier, enabled, firstHandler, secondHandler, loadingContent,
                errorContent, content, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
