/*
 * Holds the arguments of one BottomNavigationItemContent call so it can be repeated with a
 * Composer: invoke takes the Composer from its first argument, ignores the Integer second
 * argument, and calls the function again with the stored item, color and selection.
 */
package com.pribedex.mobile.app.core.ui.components.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomNavigationItemContentLambda implements Function2 {
    public final BottomNavItem item;
    /**
     * A color packed into a long, forwarded unchanged.
     */
    public final long color;
    public final boolean selected;
    public final int changedFlags;

    public BottomNavigationItemContentLambda(BottomNavItem item, long color, boolean selected, int changedFlags) {
        this.item = item;
        this.color = color;
        this.selected = selected;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        int ignored = ((Integer) b).intValue();
        // Sets bit 0 of the stored flags before updateChangedFlags adjusts them for this repeated
        // call.
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BottomNavigationUiItemKt.BottomNavigationItemContent_iJQMabo(this.item, this.color, this.selected, composer, flags1);
        return Unit.INSTANCE;
    }
}
