/*
 * Replays the tablet overlay body for a stored list, in landscape when the selector is 0 and in
 * portrait otherwise. The constructor takes the mask and selector before the list. Each branch
 * forces bit 0 of the mask before updateChangedFlags.
 */
package com.pribedex.mobile.android.ui.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabletOverlayBodyComposable implements Function2 {
    public final List items;
    public final int changed;
    public final int selector;

    public TabletOverlayBodyComposable(int changed, int selector, List items) {
        this.selector = selector;
        this.items = items;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        int selector = this.selector;
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).intValue();
        // A selector of 1, or any other non-zero value, draws the portrait body.
        switch (selector) {
            case 0: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LoginOverlayKt.TabletOverlayBodyLandscape(this.items, composer, updatedFlags);
                break;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LoginOverlayKt.TabletOverlayBodyPortrait(this.items, composer, updatedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
