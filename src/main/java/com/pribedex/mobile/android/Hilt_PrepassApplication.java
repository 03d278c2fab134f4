/*
 * Base application that builds and owns the app-wide singleton container. The component manager is
 * handed a supplier. When asked for the component, the supplier fills each of the six modules the
 * builder lacks with a fresh instance and builds the singleton component around the application
 * context. onCreate injects the application subclass through that component before the platform's
 * onCreate, and generatedComponent hands out the same manager's component.
 */
package com.pribedex.mobile.android;

import android.app.Application;

import com.pribedex.mobile.android.di.ApiServiceModule;
import com.pribedex.mobile.android.di.FirebaseModule;
import com.pribedex.mobile.app.core.common.di.CoroutinesDispatchersModule;
import com.pribedex.mobile.app.core.common.retryStrategy.di.RetryPolicyModule;
import com.pribedex.mobile.app.core.data.alertType.di.AlertTypeApiServiceModule;
import com.pribedex.mobile.app.core.widget.di.WidgetManagerModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_PrepassApplication extends Application implements GeneratedComponentManagerHolder {
	/**
	 * Set before injecting, so a repeated onCreate call does not inject a second time.
	 */
	public boolean injected = false;

	public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
		@Override
		public final Object get() {
			DaggerPrepassApplication_HiltComponents_SingletonC.Builder builder = new DaggerPrepassApplication_HiltComponents_SingletonC.Builder();
			// Wraps this application so the component can supply the application context to its
			// bindings.
			ApplicationContextModule applicationContextModule = new ApplicationContextModule(Hilt_PrepassApplication.this);
			// Fill in every module the builder was not given, then create the singleton component.
			if (builder.alertTypeApiServiceModule == null) {
				builder.alertTypeApiServiceModule = new AlertTypeApiServiceModule();
			}
			if (builder.apiServiceModule == null) {
				builder.apiServiceModule = new ApiServiceModule();
			}
			if (builder.coroutinesDispatchersModule == null) {
				builder.coroutinesDispatchersModule = new CoroutinesDispatchersModule();
			}
			if (builder.firebaseModule == null) {
				builder.firebaseModule = new FirebaseModule();
			}
			if (builder.retryPolicyModule == null) {
				builder.retryPolicyModule = new RetryPolicyModule();
			}
			if (builder.widgetManagerModule == null) {
				builder.widgetManagerModule = new WidgetManagerModule();
			}
			// The builder only carries the modules here: all seven, with the context module third,
			// go straight into the component constructor.
			return new DaggerPrepassApplication_HiltComponents_SingletonC.SingletonCImpl(builder.alertTypeApiServiceModule,
				builder.apiServiceModule, applicationContextModule, builder.coroutinesDispatchersModule,
				builder.firebaseModule, builder.retryPolicyModule, builder.widgetManagerModule);
		}
	});

	@Override
	public void onCreate() {
		// Inject the application once before it starts.
		if (!injected) {
			injected = true;
			((PrepassApplication_GeneratedInjector) this.componentManager.generatedComponent()).inject((PrepassApplication) this);
		}

		// Injection runs first so that members are ready when the platform's onCreate and any
		// subclass code after it run.
		super.onCreate();
	}

	@Override
	public final Object generatedComponent() {
		return this.componentManager.generatedComponent();
	}
}
