/*
 * Models a binding as either Connected, holding its service, or Disconnected, holding an optional
 * cause.
 */
package com.talnemex.ipc.core

sealed class ServiceBinderState<out T> {

    data class Connected<out T>(val service: T) : ServiceBinderState<T>()

    data class Disconnected(val exception: Throwable? = null) : ServiceBinderState<Nothing>()

}
