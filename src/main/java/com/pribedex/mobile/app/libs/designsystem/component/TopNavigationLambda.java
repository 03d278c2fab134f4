/*
 * Stores two click callbacks and three booleans, and calls TopNavigationKt.TopNavigation with them
 * again when invoked with a Composer.
 */
package com.pribedex.mobile.app.libs.designsystem.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopNavigationLambda implements Function2<Composer, Integer, Unit> {
    public final boolean $showActions;
    public final boolean $showNavigation;
    public final boolean $showTitle;
    public final Function0<Unit> $onActionClick;
    public final Function0<Unit> $onNavigationClick;
    public final int $$changed;
    public final int $$default;

    public TopNavigationLambda(Function0<Unit> onNavigationClick, Function0<Unit> onActionClick, boolean showNavigation, boolean showTitle, boolean showActions, int changed, int defaultFlags) {
        this.$onNavigationClick = onNavigationClick;
        this.$onActionClick = onActionClick;
        this.$showNavigation = showNavigation;
        this.$showTitle = showTitle;
        this.$showActions = showActions;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // The booleans keep constructor order: navigation, title, actions. $$changed is sent with
        // bit 0 set through updateChangedFlags and $$default unchanged; e.g. 2 and 4 go out as
        // updateChangedFlags(3) and 4.
        TopNavigationKt.TopNavigation(this.$onNavigationClick, this.$onActionClick, this.$showNavigation, this.$showTitle, this.$showActions, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}
