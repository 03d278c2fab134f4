package com.pribedex.mobile.app.libs.designsystem

import android.content.res.Resources

/**
 * The detectDarkMode callback of a SystemBarStyle: answers the given dark-theme flag whatever the
 * resources say. kind tells the status bar (0) and navigation bar (1) callbacks apart.
 */
class ResourceFlagFunction(private val darkTheme: Boolean, private val kind: Int) : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean = darkTheme
}
