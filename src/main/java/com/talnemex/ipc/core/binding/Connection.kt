/*
 * Runs a suspending call with Methods as its receiver over a connection and returns the call's
 * result.
 */
package com.talnemex.ipc.core.binding

interface Connection<Methods : AidlMethods> {

    suspend fun <ResultClass : Any?> withConnection(call: suspend Methods.() -> ResultClass): ResultClass
}
