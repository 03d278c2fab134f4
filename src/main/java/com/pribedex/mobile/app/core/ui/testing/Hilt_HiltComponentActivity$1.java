/*
 * Implements OnContextAvailableListener, whose single callback receives the ComponentActivity
 * whose context became available.
 */
package com.pribedex.mobile.app.core.ui.testing;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_HiltComponentActivity$1 implements OnContextAvailableListener {
    @Override
    public final void a(ComponentActivity activity) {
        throw null;
    }
}
