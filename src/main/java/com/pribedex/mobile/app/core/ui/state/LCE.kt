package com.pribedex.mobile.app.core.ui.state

/**
 * Loading/Content/Error state of a value that is fetched or validated: [E] is the error, [A] the
 * content.
 */
sealed interface LCE<out E, out A> {
    data object Loading : LCE<Nothing, Nothing>

    data class Content<out A>(val value: A) : LCE<Nothing, A>

    data class Error<out E>(val error: E) : LCE<E, Nothing>
}
