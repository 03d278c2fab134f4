package com.pribedex.mobile.android.ui

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.Initializer

/**
 * Eagerly warms up Compose once process lifecycle is available.
 *
 * No content is added here – a throw-away [ComposeView] is simply created.
 */
class ComposeInitializer : Initializer<Unit> {
  /**
   * androidx.startup runs ProcessLifecycleInitializer first, so Compose is touched only after
   * process lifecycle is set up.
   */
  override fun dependencies(): List<Class<out Initializer<*>>> =
    listOf(ProcessLifecycleInitializer::class.java)

  override fun create(context: Context) {
    // The view is never attached or given content, so no composition runs. Only the construction
    // cost is paid early.
    ComposeView(context)  // side effect only
  }
}
