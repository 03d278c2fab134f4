package com.talnemex.ipc.core.listener

import com.talnemex.ipc.core.IpcResult

/**
 * Defines the failure listener.
 */
interface OnIpcFailureListener {
  /**
   * Receives failures of any payload type, since the result type is star-projected.
   */
  fun onIpcFailure(failure: IpcResult.Failure<*>)
}
