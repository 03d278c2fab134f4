/*
 * Raised when the binding dies; as a disconnect subtype, CoreService retries it.
 */
package com.talnemex.ipc.core

internal open class BindingDiedException : BoundServiceDisconnectedException()
