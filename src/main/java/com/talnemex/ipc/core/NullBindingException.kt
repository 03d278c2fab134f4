package com.talnemex.ipc.core

/**
 * Raised when the service binding provided no binder.
 */
class NullBindingException : BoundServiceDisconnectedException()
