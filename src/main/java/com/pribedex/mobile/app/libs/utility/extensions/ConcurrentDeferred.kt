package com.pribedex.mobile.app.libs.utility.extensions

import kotlinx.coroutines.flow.Flow

/**
 * Only holds the given Flow and adds no behavior of its own.
 */
class ConcurrentDeferred<T>(val channel: Flow<T>)
