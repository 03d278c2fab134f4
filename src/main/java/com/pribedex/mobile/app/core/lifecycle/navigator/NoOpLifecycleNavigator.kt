package com.pribedex.mobile.app.core.lifecycle.navigator

import android.content.Context

/**
 * Default for LocalLifecycleNavigator. Every call returns immediately without side effects.
 */
class NoOpLifecycleNavigator: LifecycleNavigator {
    override fun openTspApp(context: Context) {}
    override fun openTspAppOrHome(context: Context) {}
    override fun returnToForeground(context: Context) {}
}
