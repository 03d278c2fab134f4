/*
 * Raised when bindService returns false; CoreService also retries this one.
 */
package com.talnemex.ipc.core

internal open class BoundServiceNotFoundException : IllegalStateException()
