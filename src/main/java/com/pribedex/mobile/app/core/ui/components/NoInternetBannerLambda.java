/*
 * Holds the banner height, visibility flag and change bitmask from one NoInternetBanner call so
 * Compose can redraw the banner with the same values when its scope recomposes; invoke supplies
 * only the Composer.
 */
package com.pribedex.mobile.app.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoInternetBannerLambda implements Function2 {
    public final float bannerHeight;
    public final boolean visible;
    public final int changed;

    /**
     * The constructor order is height, changed, visible, while NoInternetBanner takes height,
     * visible, composer and flags.
     */
    public NoInternetBannerLambda(float bannerHeight, int changed, boolean visible) {
        this.bannerHeight = bannerHeight;
        this.visible = visible;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // changed is passed with the force bit, through updateChangedFlags.
        NoInternetBannerKt.NoInternetBanner(bannerHeight, visible, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
