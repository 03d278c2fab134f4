/*
 * Mutable outcome holder; success means only that error is null.
 */
package com.talnemex.pscoresdk.tokens

data class Result<T>(
    var value: T? = null,
    var error: Exception? = null
) {

    val isSucceeded: Boolean
        get() = error == null

}
