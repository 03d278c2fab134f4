/*
 * Hooks dependency injection into the overlay activity's lifecycle. The constructor registers a
 * listener that injects the activity once a context exists. The component manager is created
 * lazily on first use and shared through generatedComponent. onCreate attaches the view-model
 * creation extras to the saved-state holder, and onDestroy clears them.
 */
package com.pribedex.mobile.app.feature.drive.overlay.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

// Base class of OverlayScreenActivity that wires in the Hilt component.
public abstract class Hilt_OverlayScreenActivity extends ComponentActivity
    implements GeneratedComponentManagerHolder {
  /**
   * volatile so the unlocked null check in componentManager() sees a fully constructed manager
   * published by another thread.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Dedicated lock that guards only the creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Assigned only in onCreate when the application is a component manager; otherwise it stays
   * null, which onDestroy checks.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Checked and set by the context listener so injection runs at most once.
   */
  public boolean injected = false;

  public Hilt_OverlayScreenActivity() {
    // Casts this to OverlayScreenActivity, so any other subclass fails with ClassCastException at
    // construction.
    addOnContextAvailableListener(new Hilt_OverlayScreenActivity$1((OverlayScreenActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      Object lock = componentManagerLock;
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models are created through the activity's component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is fetched only when the application hosts a component manager; otherwise
    // savedStateHandleHolder stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder =
          componentManager().getSavedStateHandleHolder();
      this.savedStateHandleHolder = holder;
      // Seed the holder with the default creation extras if it has none yet.
      if (holder.a == null) {
        holder.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();

    if (savedStateHandleHolder != null) {
      // Releases the extras stored in onCreate; the null check covers the case where onCreate
      // skipped the holder.
      savedStateHandleHolder.a = null;
    }
  }

}
