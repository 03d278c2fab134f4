/*
 * Replays a TextKt.ProvideTextStyle call with the stored text style, content and changed flags
 * when invoked with a Composer. Both switch branches make the identical call, so index has no
 * effect on what runs.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProvideTextStyleRestartUpdate implements Function2<Composer, Integer, Unit> {
    public final int index;
    public final TextStyle textStyle;
    public final Function2<Composer, Integer, Unit> content;
    public final int changed;

    public ProvideTextStyleRestartUpdate(TextStyle textStyle, Function2 content, int changed, int index) {
        this.index = index;
        this.textStyle = textStyle;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        int selector = this.index;
        // Only checks num for null; changed goes to ProvideTextStyle as stored, without the
        // lowest-bit adjustment or updateChangedFlags call some other replay classes apply.
        num.getClass();
        switch (selector) {
            case 0:
                TextKt.ProvideTextStyle(this.textStyle, this.content, composer, this.changed);
                return Unit.INSTANCE;
            default:
                TextKt.ProvideTextStyle(this.textStyle, this.content, composer, this.changed);
                return Unit.INSTANCE;
        }
    }
}
