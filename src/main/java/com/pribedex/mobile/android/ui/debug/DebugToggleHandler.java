/*
 * Handles a Boolean toggle from the debug screen by storing the new value in one of four
 * visibility states on DebugScreenViewModel, chosen by variant, and then calling onToggleChanged.
 */
package com.pribedex.mobile.android.ui.debug;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DebugToggleHandler implements Function1 {
    // Selects which debug toggle state is updated
    public final int variant;
    public final DebugScreenViewModel viewModel;

    public DebugToggleHandler(DebugScreenViewModel debugScreenViewModel, int variant) {
        this.variant = variant;
        this.viewModel = debugScreenViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variants 0 to 2 map to extra, permission and bypass-event items; any other value, not
        // just 3, updates bypassItemsVisible.
        switch (this.variant) {
            case 0: {
                ((Boolean) obj).getClass();
                DebugScreenViewModel debugScreenViewModel = this.viewModel;
                ((SnapshotMutableStateImpl) debugScreenViewModel.extraItemsVisible).setValue(obj);
                debugScreenViewModel.onToggleChanged();
                return Unit.INSTANCE;
            }
            case 1: {
                ((Boolean) obj).getClass();
                DebugScreenViewModel debugScreenViewModel = this.viewModel;
                ((SnapshotMutableStateImpl) debugScreenViewModel.permissionItemsVisible).setValue(obj);
                debugScreenViewModel.onToggleChanged();
                return Unit.INSTANCE;
            }
            case 2: {
                ((Boolean) obj).getClass();
                DebugScreenViewModel debugScreenViewModel = this.viewModel;
                ((SnapshotMutableStateImpl) debugScreenViewModel.bypassEventItemsVisible).setValue(obj);
                debugScreenViewModel.onToggleChanged();
                return Unit.INSTANCE;
            }
            default: {
                ((Boolean) obj).getClass();
                DebugScreenViewModel debugScreenViewModel = this.viewModel;
                ((SnapshotMutableStateImpl) debugScreenViewModel.bypassItemsVisible).setValue(obj);
                debugScreenViewModel.onToggleChanged();
                return Unit.INSTANCE;
            }
        }
    }
}
