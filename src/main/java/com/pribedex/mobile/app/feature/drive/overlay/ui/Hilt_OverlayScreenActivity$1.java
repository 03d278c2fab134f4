/*
 * Context listener registered by the base activity's constructor; on callback it obtains the
 * injector entry point from the activity's component and injects the activity.
 */
package com.pribedex.mobile.app.feature.drive.overlay.ui;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_OverlayScreenActivity$1 implements OnContextAvailableListener {
  public final OverlayScreenActivity activity;

  public Hilt_OverlayScreenActivity$1(OverlayScreenActivity activity) {
    this.activity = activity;
  }

  // Injects the activity once, the first time a context becomes available.
  @Override
  public final void a(ComponentActivity context) {
    if (this.activity.injected) {
      return;
    }
    // The flag is set before injecting, so a second callback returns at the check above.
    this.activity.injected = true;
    // The cast requires the activity's component to implement the injector interface; if it does
    // not, a ClassCastException is thrown here.
    OverlayScreenActivity_GeneratedInjector injector = (OverlayScreenActivity_GeneratedInjector) this.activity.generatedComponent();
    injector.injectActivity(this.activity);
  }
}
