package com.pribedex.mobile.app.core.domain.common.extension

import com.pribedex.mobile.app.core.domain.common.models.QueryResult
import com.pribedex.mobile.app.core.domain.common.models.QueryResult.Failure
import com.pribedex.mobile.app.core.domain.common.models.QueryResult.Loading
import com.pribedex.mobile.app.core.domain.common.models.QueryResult.Success
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/** Maps the data of each successful result, passing loading and failure results through. */
fun <T, R> Flow<QueryResult<T>>.mapOnSuccess(transform: suspend (value: T) -> R): Flow<QueryResult<R>> =
    map { result ->
        when (result) {
            is Loading -> Loading()
            is Failure -> Failure(result.errorInfo)
            is Success -> Success(transform(result.data))
        }
    }

/** Switches to the flow produced from the latest successful result. */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> Flow<QueryResult<T>>.flatMapOnSuccess(
    transform: suspend (value: T) -> Flow<QueryResult<R>>,
): Flow<QueryResult<R>> =
    flatMapLatest { result ->
        when (result) {
            is Loading -> flowOf(Loading())
            is Failure -> flowOf(Failure(result.errorInfo))
            is Success -> transform(result.data)
        }
    }

/** Runs the action for the data of each successful result. */
fun <T> Flow<QueryResult<T>>.onSuccess(action: (value: T) -> Unit): Flow<QueryResult<T>> =
    onEach { result ->
        if (result is Success) action(result.data)
    }
