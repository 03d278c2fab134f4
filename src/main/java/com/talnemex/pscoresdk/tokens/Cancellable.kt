/*
 * Declares a single cancel operation for stopping in-progress work.
 */
package com.talnemex.pscoresdk.tokens

interface Cancellable {
    fun cancel()
}
