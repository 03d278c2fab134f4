/*
 * Composable lambda that re-invokes one of three composables, chosen by which constructor built
 * it: LegalLinkText, SelectEldMenuItem or ModalNeutralButton. The int flag and the untyped content
 * and callback slots are reused with different types per kind and cast back in invoke.
 */
package com.pribedex.mobile.android.ui.login;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.core.domain.session.models.Eld;
import com.pribedex.mobile.app.libs.designsystem.component.ModalKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginViewWrapper implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    public final int flag;
    public final Object content;
    public final Object callback;
    // Selects which composable this lambda renders; fixed by the constructor used.
    public final int kind;

    /**
     * Kind 0: flag is the int for LegalLinkText, and both strings go to content and callback in
     * order.
     */
    public LoginViewWrapper(Modifier modifier, int flag, String text, String text2, int defaultFlag, int recompositionFlag) {
        this.kind = 0;
        this.modifier = modifier;
        this.flag = flag;
        this.content = text;
        this.callback = text2;
        this.changed = defaultFlag;
        this.defaults = recompositionFlag;
    }

    /**
     * Kind 1, with misleading parameter names: text is the int flag, onCancel the Modifier,
     * modifier the Eld, paddingValues the callback, eld the changed mask and unchangedFlag the
     * defaults.
     */
    public LoginViewWrapper(int text, Modifier onCancel, Eld modifier, Function0 paddingValues, int eld, int unchangedFlag) {
        this.kind = 1;
        this.flag = text;
        this.modifier = onCancel;
        this.content = modifier;
        this.callback = paddingValues;
        this.changed = eld;
        this.defaults = unchangedFlag;
    }

    /**
     * Kind 2: the PaddingValues named flag goes to content, the int named paddingValues to flag
     * and the Function0 named eld to callback.
     */
    public LoginViewWrapper(Modifier modifier, PaddingValues flag, int paddingValues, Function0 eld, int unchangedFlag, int recompositionFlag) {
        this.kind = 2;
        this.modifier = modifier;
        this.content = flag;
        this.flag = paddingValues;
        this.callback = eld;
        this.changed = unchangedFlag;
        this.defaults = recompositionFlag;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch(this.kind) {
        case 1: {
            Composer $composer = (Composer)p1;
            Number number = (Number)p2;
            number.intValue();
            LoginViewKt.SelectEldMenuItem(this.flag, this.modifier, (Eld)this.content, (Function0)this.callback, $composer, this.changed, this.defaults);
            return Unit.INSTANCE;
        }
        case 2: {
            Composer $composer = (Composer)p1;
            Number number = (Number)p2;
            number.intValue();
            // Only this kind sets the forced bit and runs changed through updateChangedFlags;
            // kinds 0 and 1 forward it unaltered.
            ModalKt.ModalNeutralButton(this.modifier, (PaddingValues)this.content, this.flag, (Function0)this.callback, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return Unit.INSTANCE;
        }
        }
        // Default branch serves kind 0, the only value left since constructors set kind to 0, 1 or
        // 2.
        Composer $composer = (Composer)p1;
        Number number = (Number)p2;
        number.intValue();
        LoginViewKt.LegalLinkText(this.modifier, this.flag, (String)this.content, (String)this.callback, $composer, this.changed, this.defaults);
        return Unit.INSTANCE;
    }
}
