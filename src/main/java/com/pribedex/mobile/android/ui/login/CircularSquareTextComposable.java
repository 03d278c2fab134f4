/*
 * Wraps two composable calls behind Function2. The String constructor sets selector 0 and later
 * draws the pre-pass circular square text, while the Function4 constructor sets selector 1 and
 * later draws the no-internet banner scaffold. Both keep a modifier, a float size and two int
 * masks and share one Object content slot whose type follows the selector. Each branch rebuilds
 * the first mask before its call.
 */
package com.pribedex.mobile.android.ui.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.core.ui.components.NoInternetBannerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class CircularSquareTextComposable implements Function2 {
    public final Modifier modifier;
    /**
     * Holds the String for selector 0 or the Function4 for selector 1; the cast in invoke relies
     * on that pairing being set by the matching constructor.
     */
    public final Object content;
    public final float size;
    public final int changed;
    public final int changedFlags;
    public final int selector;

    public CircularSquareTextComposable(Modifier modifier, String text, float size, int changed, int changedFlags) {
        this.selector = 0;
        Modifier modifierValue = modifier;
        this.modifier = modifierValue;
        String textValue = text;
        this.content = textValue;
        float sizeValue = size;
        this.size = sizeValue;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    public CircularSquareTextComposable(Modifier modifier, float size, Function4 content, int changed, int changedFlags) {
        this.selector = 1;
        Modifier modifierValue = modifier;
        this.modifier = modifierValue;
        float sizeValue = size;
        this.size = sizeValue;
        Function4 contentValue = content;
        this.content = contentValue;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        // The default branch covers selector 1, the only other value either constructor sets.
        switch (this.selector) {
            case 0: {
                String text = (String) this.content;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Setting bit 0 first means the low bit is always on, so a captured changed of 6
                // becomes 7 before updateChangedFlags sees it; changedFlags is passed through
                // untouched.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LoginOverlayKt.PrePassCircularSquareText_6a0pyJM(this.modifier, text, this.size, composer, updatedFlags, this.changedFlags);
                break;
            }
            default: {
                Function4 content = (Function4) this.content;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NoInternetBannerKt.NoInternetBannerScaffold_uFdPcIQ(this.modifier, this.size, content, composer, updatedFlags, this.changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
