/*
 * Declares three navigation actions: open the TSP app, open it or home, and return to foreground.
 */
package com.pribedex.mobile.app.core.lifecycle.navigator

import android.content.Context

interface LifecycleNavigator {
    fun openTspApp(context: Context)
    fun openTspAppOrHome(context: Context)
    fun returnToForeground(context: Context)
}
