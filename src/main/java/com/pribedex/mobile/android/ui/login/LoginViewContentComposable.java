/*
 * Replays LoginMain with three stored callbacks, five booleans and a mask each time it is invoked
 * with a Composer, returning Unit. Values reach LoginMain in constructor order and the mask is not
 * adjusted. The Integer argument only has to be a non-null Integer, since its value is never read.
 */
package com.pribedex.mobile.android.ui.login;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoginViewContentComposable implements Function2 {
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final Function0 onNext;
    public final boolean showBanner;
    public final boolean loading;
    public final boolean isEnabled;
    public final boolean isError;
    public final boolean isVisible;
    public final int changed;

    /**
     * The five booleans sit next to each other, so swapping two at a call site still compiles;
     * keep their order matched to LoginMain's parameters.
     */
    public LoginViewContentComposable(Function0 onClick, Function1 onValueChange, Function0 onNext, boolean showBanner, boolean loading, boolean isEnabled, boolean isError, boolean isVisible, int changed) {
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.onNext = onNext;
        this.showBanner = showBanner;
        this.loading = loading;
        this.isEnabled = isEnabled;
        this.isError = isError;
        this.isVisible = isVisible;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        LoginViewKt.LoginMain(this.onClick, this.onValueChange, this.onNext, this.showBanner, this.loading, this.isEnabled, this.isError, this.isVisible, composer, this.changed);
        return Unit.INSTANCE;
    }
}
