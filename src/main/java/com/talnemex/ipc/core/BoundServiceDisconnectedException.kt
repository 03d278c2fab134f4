/*
 * Base type for lost-binding errors; CoreService retries every subtype after a delay.
 */
package com.talnemex.ipc.core

open class BoundServiceDisconnectedException : IllegalStateException()
