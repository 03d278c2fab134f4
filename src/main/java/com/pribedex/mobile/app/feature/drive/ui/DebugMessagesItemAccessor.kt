package com.pribedex.mobile.app.feature.drive.ui

/**
 * Keeps the list reference it is given and reads it only when invoked.
 */
class DebugMessagesItemAccessor(
  val messages: List<String>
) : Function1<Int, Any?> {

  override fun invoke(
      index: Int
  ): Any? {
    // The item is read so an invalid index still fails; the result is always null.
    messages[index]
    return null
  }
}
