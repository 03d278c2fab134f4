/*
 * LifecycleNavigator whose three methods do nothing; as the LocalLifecycleNavigator default, it
 * makes navigation calls without a provider have no effect.
 */
package com.pribedex.mobile.app.core.lifecycle.navigator

import android.content.Context
import javax.inject.Inject

class NoOpLifecycleNavigator @Inject constructor(): LifecycleNavigator {
    override fun openTspApp(context: Context) {}
    override fun openTspAppOrHome(context: Context) {}
    override fun returnToForeground(context: Context) {}
}
