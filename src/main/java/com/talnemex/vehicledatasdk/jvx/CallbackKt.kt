package com.talnemex.vehicledatasdk.jvx

/**
 * Hands the value of this result to [Callback.onSuccess], or its exception to [Callback.onFailure].
 */
fun <T> Result<T>.call(callback: com.talnemex.vehicledatasdk.jvx.Callback<T>) {
    // Result is either success or failure, so exactly one callback runs.
    if(!this.isFailure) {
        callback.onSuccess(getOrThrow())
    }
    exceptionOrNull()?.let {
        callback.onFailure(it)
    }
}
