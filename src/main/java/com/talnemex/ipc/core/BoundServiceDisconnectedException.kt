package com.talnemex.ipc.core

/**
 * CoreService retries any cause of this type.
 */
internal open class BoundServiceDisconnectedException : IllegalStateException()
