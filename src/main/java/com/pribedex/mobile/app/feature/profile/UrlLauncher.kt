/*
 * Turns a Context into a function that opens any URL passed to it in a custom tab.
 */
package com.pribedex.mobile.app.feature.profile

import android.content.Context
import com.pribedex.mobile.app.core.ui.extensions.openUrlInCustomTab

class UrlLauncher(private val context: Context) : (String) -> Unit {
    override fun invoke(url: String) {
        context.openUrlInCustomTab(url)
    }
}
