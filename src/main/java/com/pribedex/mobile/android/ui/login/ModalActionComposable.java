/*
 * Replays one of three composables with a stored index, Modifier, payload and two masks: the
 * pre-pass overlay open button, a modal negative button, or the drive-mode image. Each constructor
 * fixes both the selector and the payload type, so the cast in invoke matches only for instances
 * built through these constructors. Only the negative-button branch rebuilds the first mask with
 * updateChangedFlags; the other two forward both masks as captured.
 */
package com.pribedex.mobile.android.ui.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt;
import com.pribedex.mobile.app.libs.designsystem.component.ModalKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModalActionComposable implements Function2 {
    /** A click callback, or the content scale for the drive mode image. */
    public final Object payload;
    public final int index;
    public final Modifier modifier;
    public final int changed;
    public final int changedFlags;
    public final int selector;

    /**
     * Sets selector 1, the modal negative button, with arguments in the order Modifier, index,
     * callback.
     */
    public ModalActionComposable(Modifier modifier, int index, Function0 onClick, int changed, int changedFlags) {
        this.selector = 1;
        Modifier modifierValue = modifier;
        this.modifier = modifierValue;
        this.index = index;
        Function0 clickHandler = onClick;
        this.payload = clickHandler;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets selector 0, the overlay open button, with index first, then callback, then Modifier,
     * which is also the order the button receives them.
     */
    public ModalActionComposable(int index, Function0 onClick, Modifier modifier, int changed, int changedFlags) {
        this.selector = 0;
        this.index = index;
        Function0 clickHandler = onClick;
        this.payload = clickHandler;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets selector 2, the drive-mode image, storing the ContentScale in payload in place of a
     * callback.
     */
    public ModalActionComposable(int index, Modifier modifier, ContentScale contentScale, int changed, int changedFlags) {
        this.selector = 2;
        this.index = index;
        this.modifier = modifier;
        this.payload = contentScale;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        // Any selector other than 0 and 1 reaches the default branch, which casts payload to
        // ContentScale.
        switch (this.selector) {
            case 0: {
                Function0 onClick = (Function0) this.payload;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                LoginOverlayKt.PrePassOverlayOpenButton(this.index, onClick, this.modifier, composer, this.changed, this.changedFlags);
                break;
            }
            case 1: {
                Function0 onClick = (Function0) this.payload;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // The low bit is forced on before updateChangedFlags, so a captured changed of 2
                // is passed as 3.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ModalKt.ModalNegativeButton(this.modifier, this.index, onClick, composer, updatedFlags, this.changedFlags);
                break;
            }
            default: {
                ContentScale contentScale = (ContentScale) this.payload;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                DriveModeViewKt.DriveModeImage(this.index, this.modifier, contentScale, composer, this.changed, this.changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
