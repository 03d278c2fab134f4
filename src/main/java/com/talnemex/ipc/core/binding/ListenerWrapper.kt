/*
 * Turns a plain callback taking ReturnClass into a listener of an IInterface type.
 */
package com.talnemex.ipc.core.binding

import android.os.IInterface

interface ListenerWrapper<ListenerAidl : IInterface, ReturnClass> {
    operator fun invoke(callback: (returnClass: ReturnClass) -> Unit): ListenerAidl
}
