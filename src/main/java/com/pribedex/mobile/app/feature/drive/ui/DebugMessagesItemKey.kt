/*
 * Returns null as the key for every item it receives.
 */
package com.pribedex.mobile.app.feature.drive.ui

class DebugMessagesItemKey : Function1<Any?, Any?> {

  override fun invoke(
      item: Any?
  ): Any? = null
}
