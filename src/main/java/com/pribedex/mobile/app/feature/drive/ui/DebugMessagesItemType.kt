package com.pribedex.mobile.app.feature.drive.ui

/**
 * The index is ignored, and no index produces a value.
 */
class DebugMessagesItemType : Function1<Int, Any?> {

  override fun invoke(
      index: Int
  ): Any? {
    // Throws unconditionally; this lookup is never meant to run.
    throw NullPointerException()
  }
}
