/*
 * Holds a full PrePassScaffold_TvnljyQ call and replays it through invoke with a Composer. The
 * stored arguments are the modifier, top bar, bottom bar, snackbar host, floating action button
 * and its position, container and content colors, window insets and content. The Integer argument
 * is unboxed and ignored. changed has its lowest bit set and is normalised, while defaults is
 * passed through unchanged.
 */
package com.pribedex.mobile.app.libs.designsystem.component;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldComposable implements Function2 {

    public final Modifier modifier;
    public final Function2 topBar;
    /**
     * A Function3, so it takes one more argument than the topBar, snackbarHost and
     * floatingActionButton slots, which are Function2.
     */
    public final Function3 bottomBar;
    public final Function2 snackbarHost;
    public final Function2 floatingActionButton;
    /**
     * Passed to the scaffold as a plain int.
     */
    public final int floatingActionButtonPosition;
    /**
     * Colors are stored as raw long values, the packed form that Compose's Color wraps, and are
     * passed through without boxing.
     */
    public final long containerColor;
    public final long contentColor;
    public final WindowInsets contentWindowInsets;
    /**
     * Also a Function3, like bottomBar.
     */
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public ScaffoldComposable(Modifier modifier, Function2 topBar, Function3 bottomBar, Function2 snackbarHost, Function2 floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor, WindowInsets windowInsets, Function3 content, int changed, int defaults) {
        this.modifier = modifier;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.snackbarHost = snackbarHost;
        this.floatingActionButton = floatingActionButton;
        this.floatingActionButtonPosition = floatingActionButtonPosition;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.contentWindowInsets = windowInsets;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // All arguments are positional. containerColor and contentColor are both long, so swapping
        // them compiles and inverts the colors.
        ScaffoldKt.PrePassScaffold_TvnljyQ(this.modifier, this.topBar, this.bottomBar, this.snackbarHost, this.floatingActionButton, this.floatingActionButtonPosition, this.containerColor, this.contentColor, this.contentWindowInsets, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
