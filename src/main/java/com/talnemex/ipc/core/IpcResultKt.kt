/*
 * Helpers that turn an IpcResult into other shapes: map transforms success data, convert builds a
 * Result paired with a Status, and dataOrZero falls back to 0. JvmName fixes the Java class name
 * to IpcResultKt.
 */
@file:JvmName("IpcResultKt")

package com.talnemex.ipc.core

inline fun <T, R> IpcResult<T>.map(transform: (T) -> R): IpcResult<R> {
    // A Failure is rebuilt rather than returned as is because its type parameter changes from T to
    // R; transform runs only on Success.
    return when (this) {
        is IpcResult.Failure -> IpcResult.Failure(statusException = statusException)
        is IpcResult.Success -> IpcResult.Success(transform(data))
    }
}

fun StatusException.convertFailure(): Status {
    // This when expression has no else, so it must cover every StatusException case; a new subtype
    // will not compile until it is mapped here.
    val status = when (this) {
        is StatusException.ApiNotRequested -> Status.API_IS_NOT_REQUESTED
        is StatusException.ApiNotAllowed -> Status.API_IS_NOT_ALLOWED
        is StatusException.InternalServiceException -> Status.INTERNAL_SERVICE_EXCEPTION
        is StatusException.Inaccessible -> Status.UNDEFINED_EXCEPTION
        is StatusException.MethodNotFound -> Status.METHOD_NOT_FOUND_EXCEPTION
        // These three cases have no is check, so they match a single object by equality rather
        // than by type.
        StatusException.OlderClient -> Status.INCOMPATIBLE_OLDER_CLIENT
        StatusException.OlderRemote -> Status.INCOMPATIBLE_OLDER_REMOTE_SERVICE
        is StatusException.RemoteProblem -> Status.REMOTE_EXCEPTION
        StatusException.NoServiceException -> Status.NO_SERVICE_CONNECTION
    }
    // Every conversion prints this exception's stack trace, so convert logs once for each Failure
    // it handles.
    this.printStackTrace()
    return status
}

/**
 * Converts to a [Result] with data and [Status] both.
 */
fun <T> IpcResult<T>.convert(): Result<T> = when (this) {
    is IpcResult.Success -> Result(data, Status.OK)
    is IpcResult.Failure -> Result(null, statusException.convertFailure())
}

/**
 * Get data or 0 result if it's Failure
 */
fun IpcResult<Int>.dataOrZero() = when (this) {
    is IpcResult.Success -> data
    is IpcResult.Failure -> 0
}
