/*
 * Repeats a ModalKt.PrePassModal call, adding the Composer supplied at invoke time. It reuses the
 * modifier, three callbacks, four int switches, confirm text and content block it captured.
 */
package com.pribedex.mobile.app.libs.designsystem.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModalLambda implements Function2<Composer, Integer, Unit> {
    public final String $confirmButtonText;
    /**
     * Raw Function2, so no type check happens here; it is passed on unchanged.
     */
    public final Function2 $contentText;
    public final Function0<Unit> $onCancel;
    public final Function0<Unit> $onConfirm;
    public final Function0<Unit> $onDismissRequest;
    /**
     * The show values are ints, not booleans, and are forwarded as stored without conversion.
     */
    public final int $showCancelButton;
    public final int $showCloseIcon;
    public final int $showConfirmButton;
    public final int $showTitle;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;

    public ModalLambda(Modifier modifier, Function0<Unit> onDismissRequest, int showCloseIcon, Function0<Unit> onConfirm, int showConfirmButton, Function0<Unit> onCancel, int showCancelButton, int showTitle, String confirmButtonText, Function2 contentText, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$onDismissRequest = onDismissRequest;
        this.$showCloseIcon = showCloseIcon;
        this.$onConfirm = onConfirm;
        this.$showConfirmButton = showConfirmButton;
        this.$onCancel = onCancel;
        this.$showCancelButton = showCancelButton;
        this.$showTitle = showTitle;
        this.$confirmButtonText = confirmButtonText;
        this.$contentText = contentText;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // Parameter order matches the constructor exactly, so a new parameter means changing the
        // constructor, the fields and this call together. Bit 0 is forced on $$changed, and
        // $$default is untouched.
        ModalKt.PrePassModal(this.$modifier, this.$onDismissRequest, this.$showCloseIcon, this.$onConfirm, this.$showConfirmButton, this.$onCancel, this.$showCancelButton, this.$showTitle, this.$confirmButtonText, this.$contentText, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}
