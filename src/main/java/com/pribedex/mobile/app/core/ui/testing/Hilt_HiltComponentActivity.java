/*
 * Abstract ComponentActivity base that links the activity to Hilt. It is a
 * GeneratedComponentManagerHolder, and it reports a ViewModel factory built from the superclass
 * factory by DefaultViewModelFactories.
 */
package com.pribedex.mobile.app.core.ui.testing;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_HiltComponentActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    @Override
    public final Object a() {
        throw null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this activity and the superclass factory to DefaultViewModelFactories.a, whose
        // result becomes the factory this activity reports.
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate runs before the application is checked.
        super.onCreate(savedInstanceState);
        Application app = this.getApplication();
        // Only an application that implements GeneratedComponentManager enters this branch; any
        // other application skips it.
        if (app instanceof GeneratedComponentManager) {
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
