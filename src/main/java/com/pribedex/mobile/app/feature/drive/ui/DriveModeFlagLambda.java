/*
 * Replays a single header composable: invoke casts its first argument to a Composer, discards the
 * Number's value, calls showDefaultHeader with the captured flag and masks, and returns Unit.
 */
package com.pribedex.mobile.app.feature.drive.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DriveModeFlagLambda implements Function2 {

    public final /* synthetic */ boolean flag;

    public final /* synthetic */ int changed;

    public final /* synthetic */ int defaults;

    /**
     * Takes the masks before flag, while showDefaultHeader receives flag first.
     */
    public /* synthetic */ DriveModeFlagLambda(int changed, int defaults, boolean flag) {
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        DriveModeViewKt.showDefaultHeader(this.flag, composer, this.changed, this.defaults);
        return Unit.INSTANCE;
    }
}
