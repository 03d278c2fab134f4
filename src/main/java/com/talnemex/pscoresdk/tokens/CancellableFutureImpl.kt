/*
 * Adapts a Future to Cancellable; cancel interrupts the running task if it has started.
 */
package com.talnemex.pscoresdk.tokens

import java.util.concurrent.Future

class CancellableFutureImpl<T>(
    private val future: Future<out T>
) : Cancellable {

    override fun cancel() {
        future.cancel(true)
    }

}
