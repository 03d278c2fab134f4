/*
 * Holds one VehicleListItem call so it can be re-run as a Function2 with a Composer: the vehicle,
 * its image reference, four flags, the item height and four callbacks. Two change-flag words are
 * kept. On replay only changed gets its lowest bit forced, while changed1 is just normalised by
 * updateChangedFlags, and defaults passes through untouched.
 */
package com.pribedex.mobile.app.feature.vehicle.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.app.core.domain.common.file.ReadableFileRef;
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VehicleListItemComposable implements Function2 {

    public final VehicleWithUserData vehicle;
    public final ReadableFileRef imageRef;
    public final boolean canSelect;
    public final boolean isSelected;
    public final boolean isPinned;
    public final boolean showPin;
    public final float itemHeight;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * The only callback here that takes an argument; the other three are Function0.
     */
    public final Function1 onSelectChange;
    public final Function0 onPinToggle;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public VehicleListItemComposable(VehicleWithUserData vehicle, ReadableFileRef imageRef, boolean canSelect, boolean isSelected, boolean isPinned, boolean showPin, float itemHeight, Function0 onClick, Function0 onLongClick, Function1 onSelectChange, Function0 onPinToggle, int changed, int changed1, int defaults) {
        this.vehicle = vehicle;
        this.imageRef = imageRef;
        this.canSelect = canSelect;
        this.isSelected = isSelected;
        this.isPinned = isPinned;
        this.showPin = showPin;
        this.itemHeight = itemHeight;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onSelectChange = onSelectChange;
        this.onPinToggle = onPinToggle;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument or a null Integer makes the call throw before
        // VehicleListItem runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments are positional. The four booleans sit next to each other, so swapping two of
        // them would compile and silently change the item's behaviour.
        VehicleListItemKt.VehicleListItem(this.vehicle, this.imageRef, this.canSelect, this.isSelected, this.isPinned, this.showPin, this.itemHeight, this.onClick, this.onLongClick, this.onSelectChange, this.onPinToggle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
