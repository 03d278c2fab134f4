package com.pribedex.mobile.app.core.domain.common.models

import android.database.sqlite.SQLiteException

import java.io.IOException
import java.net.SocketTimeoutException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import retrofit2.HttpException

/**
 * Runs block on context and wraps its value in Success. Any throwable other than cancellation
 * comes back as an error result instead of propagating.
 */
suspend fun <T> wrapResult(context: CoroutineContext, block: suspend CoroutineScope.() -> T): QueryResult<T> {
    return try {
        withContext(context) {
            QueryResult.Success(block())
        }
    } catch (ex: Throwable) {
        // SocketTimeoutException is an IOException, so its branch must stay above that one. A
        // thrown QueryResult.Error is returned unchanged.
        when (ex) {
            is QueryResult.Error -> ex
            is CancellationException -> throw ex
            is SQLiteException -> LocalStorageError(ex)
            is HttpException -> NetworkResponseError(ex.code(), ex)
            is SocketTimeoutException -> NetworkTimeoutError(ex)
            is IOException -> NetworkConnectionError(ex)
            else -> GenericError(ex)
        }
    }
}
