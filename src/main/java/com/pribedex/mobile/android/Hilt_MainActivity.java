/*
 * Base activity that links the main activity to its dependency container. The activity component
 * manager is built lazily, under a lock, on first use. It serves both generatedComponent and the
 * saved-state holder. A listener registered in the constructor uses that component to inject the
 * MainActivity subclass once the context becomes available. onCreate fetches the holder only when
 * the application itself holds a component, and onDestroy clears the field a that onCreate may
 * have filled.
 */
package com.pribedex.mobile.android;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MainActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
	/**
	 * Volatile so that the unlocked null check in getComponentManager sees a fully built manager
	 * published by another thread.
	 */
	public volatile ActivityComponentManager componentManager;

	public final Object componentManagerLock = new Object();

	/**
	 * Guards the context listener so that a second context-available event does not inject the
	 * activity again.
	 */
	public boolean injected = false;

	public SavedStateHandleHolder savedStateHandleHolder;

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	public final ActivityComponentManager getComponentManager() {
		// Double-checked locking: the outer check skips the lock once the manager exists, and the
		// inner check stops two threads from each creating one.
		if (this.componentManager == null) {
			synchronized (this.componentManagerLock) {
				if (this.componentManager == null) {
					this.componentManager = new ActivityComponentManager(this);
				}
			}
		}

		return this.componentManager;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		// Passes the platform's own default factory along as the delegate, so view models come
		// through the container's activity factory.
		return DefaultViewModelFactories.getActivityFactory(
			this,
			super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// If the application holds no component, savedStateHandleHolder stays null, which is why
		// onDestroy checks it before clearing.
		if (getApplication() instanceof GeneratedComponentManager) {
			savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();

			final SavedStateHandleHolder holder = savedStateHandleHolder;

			// Give the holder creation extras if it has none yet.
			if (holder.a == null) {
				holder.a = getDefaultViewModelCreationExtras();
			}
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		// Drop the creation extras held by the holder
		if (savedStateHandleHolder != null) {
			savedStateHandleHolder.a = null;
		}
	}

	public Hilt_MainActivity() {
		super();
		this.addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public final void a(ComponentActivity activity) {
				// Marking the flag before the inject call means a re-entrant event also returns
				// early.
				if (injected) return;
				injected = true;
				((MainActivity_GeneratedInjector) generatedComponent()).inject((MainActivity) Hilt_MainActivity.this);
			}
		});
	}
}
