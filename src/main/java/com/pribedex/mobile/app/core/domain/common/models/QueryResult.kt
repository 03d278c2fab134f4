package com.pribedex.mobile.app.core.domain.common.models

/**
 * The result of a query: its data, still loading, or a failure. An [Error] is a failure that is
 * also thrown, and carries itself as the error info.
 */
sealed interface QueryResult<out T> {
    data class Success<out T>(val data: T) : QueryResult<T>

    class Loading<out T> : QueryResult<T>

    open class Failure(open val errorInfo: Throwable?) : Throwable(errorInfo), QueryResult<Nothing>

    abstract class Error : Failure(null) {
        override val errorInfo: Throwable? get() = this
    }
}
