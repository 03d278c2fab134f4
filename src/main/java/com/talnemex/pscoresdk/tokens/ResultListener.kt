/*
 * Callback interface that receives a finished Result, successful or failed.
 */
package com.talnemex.pscoresdk.tokens

interface ResultListener<T> {
    fun onResult(result: Result<T>)
}
