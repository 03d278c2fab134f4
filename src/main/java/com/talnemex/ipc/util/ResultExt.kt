/*
 * Maps the successes of a Result flow and forwards failures unchanged.
 */
package com.talnemex.ipc.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 分一次操作符只处理一次映射
 *
 * 输入：
 * Flow<Result<T>>
 * @param transform 从原始数据类型'T'到目标类型'R'的映射函数
 */
fun <T, R> Flow<Result<T>>.mapDropNulls(transform: (T) -> R): Flow<Result<R>> = flow {
    collect { source ->
        source.exceptionOrNull()?.let { emit(Result.failure(it)) }
        if (source.isSuccess) {
            // If transform returns null, nothing is emitted, so that success is dropped rather
            // than forwarded.
            val r: R? = transform(source.getOrThrow())
            r?.let { emit(Result.success(it)) }
        }
    }
}
