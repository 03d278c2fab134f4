/*
 * Holds every argument of one TspBasicView call so that Compose can rerun it as a Function2 of
 * composer and changed flags. invoke replays the stored values unchanged and returns Unit.
 */
package app.drive;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.feature.drive.ui.DriveModeViewState;
import com.pribedex.mobile.app.feature.drive.ui.tsp.TspBasicViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TspBasicViewContent implements Function2 {
    public final Modifier $modifier;
    public final boolean $enabled;
    public final int $flags;
    public final Function0 $onClick;
    public final DriveModeViewState $viewState;
    /**
     * Changed-flag mask from the original call; invoke sets its lowest bit before handing it to
     * RecomposeScopeImplKt.updateChangedFlags.
     */
    public final int $$changed;
    public final int $$default;

    public TspBasicViewContent(Modifier modifier, DriveModeViewState viewState, int flags, boolean enabled, Function0 onClick, int changed, int defaults) {
        this.$modifier = modifier;
        this.$viewState = viewState;
        this.$flags = flags;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        ((Integer) changedArgument).intValue();
        // The changed argument passed into invoke is unboxed but not used. Only the stored masks
        // reach TspBasicView, with $$default passed through as captured.
        TspBasicViewKt.TspBasicView(this.$modifier, this.$viewState, this.$flags, this.$enabled, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
