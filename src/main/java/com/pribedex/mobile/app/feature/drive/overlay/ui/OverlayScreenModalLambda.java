/*
 * Compose restart callback holding the arguments of one of two composable calls; invoke replays
 * that call with the Composer it receives. The constructor chosen sets the mode and decides how
 * the shared primary and secondary slots are typed. invoke relies on that pairing for its casts,
 * so the mode and the slot contents must come from the same constructor.
 */
package com.pribedex.mobile.app.feature.drive.overlay.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState;
import com.pribedex.mobile.app.libs.designsystem.component.ModalKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Mode 0 recomposes the transparent scaffold, mode 1 the text modal.
public final class OverlayScreenModalLambda implements Function2 {

    /**
     * Set to 1 by the Function0/String constructor and to 0 by the Modifier/scaffold-state
     * constructor; invoke treats every non-zero value as mode 1.
     */
    public final int mode;
    /**
     * Modifier in mode 0, dismiss-style Function0 callback in mode 1.
     */
    public final Object primary;
    /**
     * PrePassAppScaffoldState in mode 0, the modal's String in mode 1.
     */
    public final Object secondary;
    public final Function2 content;
    /**
     * Forwarded after content to the scaffold call in mode 0 but before content to the modal call
     * in mode 1.
     */
    public final float padding;
    public final int changed;
    public final int changedMask;

    /**
     * Mode 1 constructor: it takes padding before content, matching the modal's parameter order,
     * and stores both in the shared fields.
     */
    public OverlayScreenModalLambda(Function0 primary, String secondary, float padding, Function2 content, int changed, int changedMask) {
        this.mode = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ((Integer) obj2).getClass();
                // For example, a captured changed of 6 is sent as updateChangedFlags(7).
                OverlayScreenScaffoldKt.TransparentOverlayScreenScaffold((Modifier) this.primary, (PrePassAppScaffoldState) this.secondary, this.content, this.padding, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedMask);
                break;
            default:
                ((Integer) obj2).intValue();
                // Both paths set bit 0 of changed and recompute it; changedMask passes
                // through unchanged in both modes.
                ModalKt.TextModal_942rkJo((Function0) this.primary, (String) this.secondary, this.padding, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedMask);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Mode 0 constructor: content precedes padding here, as in the transparent scaffold's
     * parameter order.
     */
    public OverlayScreenModalLambda(Modifier modifier, PrePassAppScaffoldState prePassAppScaffoldState, Function2 content, float padding, int changed, int changedMask) {
        this.mode = 0;
        this.primary = modifier;
        this.secondary = prePassAppScaffoldState;
        this.content = content;
        this.padding = padding;
        this.changed = changed;
        this.changedMask = changedMask;
    }
}
