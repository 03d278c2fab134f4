/*
 * Replays the phone overlay body, in landscape when the selector is 0 and in portrait for any
 * other value, passing the stored list, index and callback unchanged. The Integer argument is
 * unboxed before the switch, so a null argument fails before either branch runs.
 */
package com.pribedex.mobile.android.ui.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PhoneOverlayBodyComposable implements Function2 {
    public final List items;
    public final int index;
    public final Function0 onClick;
    public final int changed;
    public final int selector;

    /**
     * The caller supplies the selector, and the list reference is stored without a copy.
     */
    public PhoneOverlayBodyComposable(List items, int index, Function0 onClick, int changed, int selector) {
        this.selector = selector;
        List itemList = items;
        this.items = itemList;
        this.index = index;
        Function0 clickHandler = onClick;
        this.onClick = clickHandler;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        int selector = this.selector;
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).intValue();
        switch (selector) {
            case 0: {
                // Both branches rebuild the mask the same way; with changed 8, the value 8 | 1 = 9
                // goes to updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LoginOverlayKt.PhoneOverlayBodyLandscape(this.items, this.index, this.onClick, composer, updatedFlags);
                break;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LoginOverlayKt.PhoneOverlayBodyPortrait(this.items, this.index, this.onClick, composer, updatedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
