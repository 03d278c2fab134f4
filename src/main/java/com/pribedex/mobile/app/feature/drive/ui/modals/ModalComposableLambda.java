/*
 * Compose callback that, when run with a Composer, calls one of two modal composables with the
 * click handlers, visibility flag and flag ints stored when it was built. The constructor used
 * fixes variant and so the target: the overload taking the boolean first selects
 * ExitDriveModeModal, and the one taking both handlers first selects TspVinNotFoundView. invoke
 * ignores its Integer argument and always returns Unit.INSTANCE.
 */
package com.pribedex.mobile.app.feature.drive.ui.modals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.tsp.ui.loading.vnf.TspVinNotFoundViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModalComposableLambda implements Function2<Composer, Integer, Unit> {
    // 0 recomposes ExitDriveModeModal, anything else recomposes TspVinNotFoundView
    public final int variant;
    public final Function0<Unit> onPrimaryClick;
    public final Function0<Unit> onSecondaryClick;
    public final boolean isVisible;
    /**
     * Flag bits passed on as the composable's changed argument, after invoke sets their lowest
     * bit.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ModalComposableLambda(Function0<Unit> onPrimaryClick, Function0<Unit> onSecondaryClick, boolean isVisible, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.isVisible = isVisible;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Both branches OR 1 into changedFlags and pass the result through updateChangedFlags. The two
     * targets take isVisible at different argument positions, so each call's argument order must
     * match its own signature.
     */
    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        switch (variant) {
            case 0: {
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ExitDriveModeModalKt.ExitDriveModeModal(isVisible, onPrimaryClick, onSecondaryClick, composer, updatedChangedFlags, defaultFlags);
                break;
            }
            default: {
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TspVinNotFoundViewKt.TspVinNotFoundView(onPrimaryClick, onSecondaryClick, isVisible, composer, updatedChangedFlags, defaultFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ModalComposableLambda(boolean isVisible, Function0<Unit> onPrimaryClick, Function0<Unit> onSecondaryClick, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.isVisible = isVisible;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
