/*
 * Stores the arguments of PrePassScaffoldLayout and replays the call when invoked: FAB position,
 * top bar, content, snackbar, FAB, window insets, bottom bar and an elevation. Unlike
 * ScaffoldComposable, it only null-checks the Integer with getClass and passes changed unchanged.
 * It sets no force bit and carries no defaults mask.
 */
package com.pribedex.mobile.app.libs.designsystem.component;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldContentComposable implements Function2 {
    public final int fabPosition;
    public final Function2 topBar;
    public final Function3 content;
    public final Function2 snackbar;
    public final Function2 fab;
    public final WindowInsets contentWindowInsets;
    /**
     * A Function2 here, whereas ScaffoldComposable stores its bottomBar as a Function3.
     */
    public final Function2 bottomBar;
    public final float elevation;
    public final int changed;

    public ScaffoldContentComposable(int fabPosition, Function2 topBar, Function3 content, Function2 snackbar, Function2 fab, WindowInsets windowInsets, Function2 bottomBar, float elevation, int changed) {
        this.fabPosition = fabPosition;
        this.topBar = topBar;
        this.content = content;
        this.snackbar = snackbar;
        this.fab = fab;
        this.contentWindowInsets = windowInsets;
        this.bottomBar = bottomBar;
        this.elevation = elevation;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Passes changed raw. A null Integer has already thrown NullPointerException at the
        // getClass call before this line runs.
        ScaffoldKt.PrePassScaffoldLayout(this.fabPosition, this.topBar, this.content, this.snackbar, this.fab, this.contentWindowInsets, this.bottomBar, this.elevation, composer, this.changed);
        return Unit.INSTANCE;
    }
}
