/*
 * Replays one of two chip composables inside a FlowRow scope when Compose recomposes it. The chip
 * is chosen from the stored kind, and the captured changed flags are passed along with their
 * lowest bit set.
 */
package app.enrollment;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.app.feature.enrollment.ui.common.components.chips.JustAddedChipKt;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.chips.PlateInUseChipKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipContent implements Function2 {
    public final int $$changed;
    // 0: "just added" chip, otherwise "plate in use" chip
    public final int kind;
    public final FlowRowScope $this_FlowRow;

    /**
     * Arguments arrive as scope, changed, kind, which differs from the field order, so callers
     * must pass kind last.
     */
    public ChipContent(FlowRowScope flowRowScope, int changed, int kind) {
        this.kind = kind;
        this.$this_FlowRow = flowRowScope;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArgument, Object changedArgument) {
        int chipKind = this.kind;
        Composer composer = (Composer) composerArgument;
        ((Integer) changedArgument).intValue();
        // Only 0 selects JustAddedChip; 1, 2, -1 or any other value falls to PlateInUseChip. The
        // incoming changed argument is ignored in both branches.
        switch (chipKind) {
            case 0:
                FlowRowScope flowRowScope = this.$this_FlowRow;
                JustAddedChipKt.JustAddedChip(flowRowScope, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                FlowRowScope plateScope = this.$this_FlowRow;
                PlateInUseChipKt.PlateInUseChip(plateScope, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
